/*
 * Turns KS splash load callbacks into the result of the coroutine suspended in SplashAdRaw.loadKS,
 * and keeps the loaded ad on the shared SplashAdRaw for show().
 */
package com.eldatix.ad.raw

import android.util.Log
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsSplashScreenAd
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Sets loaded[2] or loadFailed[2] before resuming, so show() sees the outcome; only a non-null ad
 * resumes with true.
 */
class KsSplashListener(private val raw: SplashAdRaw, private val cont: CancellableContinuation<Boolean>) :
    KsLoadManager.SplashScreenAdListener {
    override fun onError(code: Int, msg: String) {
        Log.e(raw.logTag, raw.detail.resourceName() + " - 预加载失败 - " + code + " " + msg)
        raw.loadFailed[2] = true
        // If loadKS's 7000 ms timeout has already cancelled the wait, this resume is ignored, but
        // the flag above is still set.
        cont.resume(false)
    }

    override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
        if (ad != null) {
            Log.i(raw.logTag, raw.detail.resourceName() + " - 预加载成功")
            raw.loaded[2] = true
            raw.ksSplashAd = ad
            cont.resume(true)
        } else {
            Log.e(raw.logTag, raw.detail.resourceName() + " - 预加载失败 - 没有广告")
            raw.loadFailed[2] = true
            cont.resume(false)
        }

    }

    /**
     * The ad count is not used; only onError or onSplashScreenAdLoad decides the outcome.
     */
    override fun onRequestResult(adCount: Int) {

    }
}
