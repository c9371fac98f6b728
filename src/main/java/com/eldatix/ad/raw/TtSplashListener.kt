/*
 * Resolves the wait in SplashAdRaw.loadTT from CSJ splash callbacks, writing the outcome to index
 * 1 of loaded and loadFailed and keeping the ad for show(). Success is taken from
 * onSplashRenderSuccess, since onSplashLoadSuccess does nothing.
 */
package com.eldatix.ad.raw

import android.util.Log
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TtSplashListener(private val raw: SplashAdRaw, private val cont: CancellableContinuation<Boolean>) :
    TTAdNative.CSJSplashAdListener {
    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
        if (ad != null) {
            Log.i(raw.logTag, raw.detail.resourceName() + " - 预加载成功")
            raw.loaded[1] = true
            // show() later attaches CsjSplashListener to this ad and adds its splashView to the
            // container.
            raw.csjSplashAd = ad
            cont.resume(true)
        } else {
            Log.e(raw.logTag, raw.detail.resourceName() + " - 预加载失败 - 没有广告")
            raw.loadFailed[1] = true
            cont.resume(false)
        }

    }

    override fun onSplashLoadFail(error: CSJAdError?) {
        Log.e(raw.logTag, raw.detail.resourceName() + " - 预加载失败 - " + error?.code + " " + error?.msg)
        raw.loadFailed[1] = true
        // If loadTT's 8000 ms timeout already cancelled the wait, this resume is ignored but the
        // failure flag stays set.
        cont.resume(false)
    }

    /**
     * A render failure is handled like a load failure: loadFailed[1] is set and the load resolves
     * false.
     */
    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
        Log.e(raw.logTag, raw.detail.resourceName() + " - 预加载失败 - " + error?.code + " " + error?.msg)
        raw.loadFailed[1] = true
        cont.resume(false)
    }

    /**
     * Left empty, so the wait continues until a render result or a load failure arrives.
     */
    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {

    }
}
