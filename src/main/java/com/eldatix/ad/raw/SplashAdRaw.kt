/*
 * Loads one splash ad from the SDK that detail.resource selects, then shows it in container.
 * loadAdOnly must run first: each load function suspends until its listener resumes the
 * continuation or a timeout expires, and the listeners write the outcome into loaded and
 * loadFailed and store the ad object here. show() reads those same flags to either put the ad into
 * container or run onCompleteCallback. Listener classes then fire onExposeCallback and
 * onDismissCallback.
 */
package com.eldatix.ad.raw

import android.util.Log
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.qq.e.ads.splash.SplashAD
import com.eldatix.xyxtzc.app.FzApp
import com.eldatix.xyxtzc.http.AdSource
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class SplashAdRaw(val adName: String, override val activity: FragmentActivity, @JvmField val container: FrameLayout) :
    AdRaw() {
    override val adCode get() = adName
    var qqSplashAd: com.qq.e.ads.splash.SplashAD? = null
    var csjSplashAd: CSJSplashAd? = null
    var ksSplashAd: KsSplashScreenAd? = null

    /**
     * Shared by QqLifecycleObserver and QqSplashListener to time the QQ close; false until the
     * observer's first onResume.
     */
    internal var resumed = false

    @JvmField
    internal var onExposeCallback: (() -> Unit)? = null
    /**
     * Run by show() when the load for the current source failed, including a timeout.
     */
    internal var onCompleteCallback: (() -> Unit)? = null
    @JvmField
    internal var onDismissCallback: (() -> Unit)? = null

    // resource: 10 = TT, 2 and 15 = QQ, 20 = KS
    suspend fun loadAdOnly(): Boolean {
        // A false parseAdCode ends the load before any SDK is called.
        if (!parseAdCode()) return false
        return when (detail.resource) {
            AdSource.AD_TOUTIAO -> loadTT()
            AdSource.AD_GDT_20, AdSource.AD_GDT -> loadQQ()
            AdSource.AD_KS -> loadKS()
            else -> return false
        }
    }

    // loaded marks a loaded ad, loadFailed a failed load; index 0 = QQ, 1 = TT, 2 = KS
    fun show() {
        when (detail.resource) {
            AdSource.AD_TOUTIAO -> {
                // If neither flag is set, for example when show() runs before the load finishes,
                // nothing is shown and no callback runs.
                if (loaded.get(1)) {
                    csjSplashAd?.setSplashAdListener(CsjSplashListener(this))
                    val view = csjSplashAd?.splashView
                    container.removeAllViews()
                    container.addView(view)
                }
                if (loadFailed.get(1)) onCompleteCallback?.invoke()
            }

            AdSource.AD_GDT_20, AdSource.AD_GDT -> {
                if (loaded.get(0)) {
                    qqSplashAd?.showAd(container)
                    // The observer stays on the activity lifecycle and closes the ad through the
                    // shared resumed flag.
                    activity.lifecycle.addObserver(QqLifecycleObserver(this))
                }
                if (loadFailed.get(0)) onCompleteCallback?.invoke()
            }

            AdSource.AD_KS -> {
                if (loaded.get(2)) {
                    val view = ksSplashAd?.getView(activity, KsSplashInteractionListener(this))
                    container.removeAllViews()
                    container.addView(view)
                }
                if (loadFailed.get(2)) onCompleteCallback?.invoke()
            }
        }
    }

    suspend fun loadQQ(): Boolean {
        // withTimeoutOrNull yields null when 7000 ms pass with no callback; the 5000 given to
        // SplashAD is shorter than this wait.
        val result = withTimeoutOrNull(7000) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                qqSplashAd =
                    com.qq.e.ads.splash.SplashAD(activity, commonSwitch.adsId, QqSplashListener(this@SplashAdRaw, continuation), 5000)
                qqSplashAd?.fetchAdOnly()
            }
        }
        // A timeout is recorded like an SDK failure, so show() runs onCompleteCallback.
        if (result == null) {
            Log.e(logTag, detail.resourceName() + " - 预加载失败 - 超时无响应")
            loadFailed[0] = true
            return false
        }
        return result
    }

    suspend fun loadTT(): Boolean {
        // 8000 ms leaves room over the 6000 passed to loadSplashAd.
        val result = withTimeoutOrNull(8000) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                val adSlot = AdSlot.Builder()
                    .setCodeId(commonSwitch.adsId).setImageAcceptedSize(1080, 1920).setExpressViewAcceptedSize(360f, 640f)
                    .setAdLoadType(TTAdLoadType.LOAD).build()
                // The ad native is created from FzApp.appViewModel.activity, not from this
                // instance's activity.
                TTAdSdk.getAdManager().createAdNative(FzApp.appViewModel.activity).loadSplashAd(
                    adSlot, TtSplashListener(this@SplashAdRaw, continuation), 6000
                )
            }
        }
        if (result == null) {
            Log.e(logTag, detail.resourceName() + " - 预加载失败 - 超时无响应")
            loadFailed[1] = true
            return false
        }
        return result
    }

    suspend fun loadKS(): Boolean {
        val result = withTimeoutOrNull(7000) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                val adSlot =
                    KsScene.Builder(commonSwitch.adsId!!.toLong()).build()
                // If getLoadManager() returns null, no callback comes and the wait ends only at
                // the 7000 ms timeout, returning false.
                KsAdSDK.getLoadManager()?.loadSplashScreenAd(
                    adSlot,
                    KsSplashListener(this@SplashAdRaw, continuation)
                )
            }
        }
        if (result == null) {
            Log.e(logTag, detail.resourceName() + " - 预加载失败 - 超时无响应")
            loadFailed[2] = true
            return false
        }
        return result
    }

}
