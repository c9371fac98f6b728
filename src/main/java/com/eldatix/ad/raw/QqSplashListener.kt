/*
 * Turns QQ splash callbacks into the result of SplashAdRaw.loadQQ and, once shown, into exposure,
 * click and close handling on the shared SplashAdRaw. onADLoaded and onNoAD resolve the suspended
 * load, and onADDismissed works with QqLifecycleObserver through the resumed flag.
 */
package com.eldatix.ad.raw

import android.util.Log
import com.eldatix.ad.raw.AdRaw.Companion.reportRequest
import com.eldatix.ad.raw.AdRaw.Companion.reportResult
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class QqSplashListener(private val raw: SplashAdRaw, private val cont: CancellableContinuation<Boolean>) :
    SplashADListener {
    override fun onADDismissed() {
        // The first call only sets the flag; the ad is closed on a later one
        if (raw.resumed) {
            Log.d(raw.logTag, raw.detail.resourceName() + " - [广告交互] - 关闭")
            raw.container.removeAllViews()
            raw.onDismissCallback?.invoke()
            raw.onDismissCallback = null
        } else {
            raw.resumed = true
        }
    }

    override fun onNoAD(error: AdError?) {
        Log.e(raw.logTag, raw.detail.resourceName() + " - 预加载失败 - " + error?.errorCode + " " + error?.errorMsg)
        raw.loadFailed[0] = true
        // After a successful load the failure comes during display: the ad closes as on a dismiss.
        if (cont.isActive) cont.resume(false) else {
            raw.container.removeAllViews()
            raw.onDismissCallback?.invoke()
            raw.onDismissCallback = null
        }
    }

    override fun onADClicked() {
        Log.d(raw.logTag, raw.detail.resourceName() + " - [广告交互] - 点击")
        // A click is reported through reportResult and an exposure through reportRequest.
        raw.reportResult()
    }

    override fun onADExposure() {
        Log.d(raw.logTag, raw.detail.resourceName() + " - [广告交互] - 展示成功")
        raw.onExposeCallback?.invoke()
        raw.reportRequest()
    }

    override fun onADPresent() {}

    override fun onADTick(time: Long) {}
    override fun onADLoaded(time: Long) {
        Log.i(raw.logTag, raw.detail.resourceName() + " - 预加载成功")
        raw.loaded[0] = true
        // No isActive check here: if loadQQ's 7000 ms timeout already cancelled the wait, this
        // resume is ignored.
        cont.resume(true)
    }
}
