/*
 * Loads a full-screen video ad from one of three ad networks, chosen by the resource of the parsed
 * placement, and then either shows it or calls a fallback. loadAdOnly suspends until a
 * network-specific listener, which is handed an inner continuation, resumes it with a Boolean.
 * showAd then reads the per-network loaded and loadFailed flags and the stored ad object to decide
 * what to do. loadAdAndShow runs these two steps in order, because showAd depends on state that
 * loading fills in.
 */
package com.eldatix.ad.raw

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.eldatix.xyxtzc.app.FzApp
import com.eldatix.xyxtzc.http.AdSource
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Supplies AdRaw with its placement code and host activity, both taken from the constructor.
 */
class FullVideoAdRaw(val adName: String, val life: FragmentActivity) : AdRaw() {

    @JvmField
    var ttFullScreenAd: TTFullScreenVideoAd? = null

    @JvmField
    var ksFullScreenAd: KsFullScreenVideoAd? = null

    /**
     * Created fresh on each GDT load, and showAd shows it when loaded[0] is true.
     */
    var interstitialAd: UnifiedInterstitialAD? = null

    @JvmField
    var onClosed: (() -> Unit)? = null

    /**
     * Called by showAd when there is no parsed detail, when loading failed, or when the resource
     * is unknown.
     */
    var onFallback: (() -> Unit)? = null

    override val adCode get() = adName

    override val activity get() = life

    fun loadAdAndShow() {
        // The result of loadAdOnly is ignored here; showAd makes its own decision from the flags.
        // Because lifecycleScope is used, the job is cancelled when the activity is destroyed.
        life.lifecycleScope.launch {
            loadAdOnly()
            showAd()
        }
    }

    // Loads the ad inside the activity's lifecycle scope and reports whether it is ready.
    // Resource 2/15 is GDT, 10 is Pangle, 20 is Kuaishou.
    suspend fun loadAdOnly(): Boolean = suspendCoroutine { continuation ->
        life.lifecycleScope.launch {
            // detail and commonSwitch are read only after parseAdCode succeeds; on failure no SDK
            // is touched.
            if (!parseAdCode()) {
                continuation.resume(false)
                return@launch
            }
            when (detail.resource) {
                AdSource.AD_GDT, AdSource.AD_GDT_20 -> {
                    // The outer continuation resumes with whatever value the listener passes to
                    // the inner one, so loadAdOnly stays suspended until that listener resumes it.
                    continuation.resume(suspendCoroutine<Boolean> {
                        val gdtAdId = commonSwitch.adsId
                        interstitialAd = UnifiedInterstitialAD(life, gdtAdId, GdtFullVideoListener(this@FullVideoAdRaw, it))
                        interstitialAd?.loadFullScreenAD()
                    })
                }
                AdSource.AD_TOUTIAO -> {
                    continuation.resume(suspendCoroutine<Boolean> { coroutine ->
                        val slot = AdSlot.Builder().setCodeId(commonSwitch.adsId)
                                .setSupportDeepLink(true)
                                .setExpressViewAcceptedSize(500F, 500F)
                                .setOrientation(1)
                                .build()
                        TTAdSdk.getAdManager().createAdNative(FzApp.Accessors.instance)
                                .loadFullScreenVideoAd(slot, TtFullVideoLoadListener(this@FullVideoAdRaw, coroutine))
                    })
                }
                AdSource.AD_KS -> {
                    continuation.resume(suspendCoroutine<Boolean> { coroutine ->
                        val kuaiAdId = commonSwitch.adsId
                        // If adsId is null, the !! throws; if it is not numeric, toLong throws,
                        // for example on "12ab". Either exception is raised inside the launched
                        // coroutine.
                        val slot = KsScene.Builder(kuaiAdId!!.toLong()).build()
                        val adManager = KsAdSDK.getLoadManager()
                        adManager?.loadFullScreenVideoAd(slot, KsFullVideoLoadListener(this@FullVideoAdRaw, coroutine))
                    })
                }
                else -> continuation.resume(false)
            }
        }
    }

    fun showAd() {
        // No config was parsed (no placement, or a network error): straight to the fallback.
        if (!hasDetail) {
            onFallback?.invoke()
            return
        }
        // loaded and loadFailed use index 0 for GDT, 1 for Pangle and 2 for Kuaishou; when both are
        // true the ad is shown and onFallback still runs.
        when (detail.resource) {
            AdSource.AD_GDT, AdSource.AD_GDT_20 -> {
                if (loaded[0]) {
                    interstitialAd?.showFullScreenAD(life)
                }
                if (loadFailed[0]) {
                    onFallback?.invoke()
                }
            }
            AdSource.AD_TOUTIAO -> {
                if (loaded[1]) {
                    // The listener is attached before the show call, so that playback events reach
                    // it.
                    ttFullScreenAd?.setFullScreenVideoAdInteractionListener(FullVideoAdListener(this))
                    ttFullScreenAd?.showFullScreenVideoAd(life)
                }
                if (loadFailed[1]) {
                    onFallback?.invoke()
                }
            }
            AdSource.AD_KS -> {
                if (loaded[2]) {
                    ksFullScreenAd?.setFullScreenVideoAdInteractionListener(KsFullVideoInteractionListener(this))
                    val config = KsVideoPlayConfig.Builder().build()
                    ksFullScreenAd?.showFullScreenVideoAd(life, config)
                }
                if (loadFailed[2]) {
                    onFallback?.invoke()
                }
            }
            else -> {
                // A resource outside the three networks is never loaded, so the fallback runs.
                onFallback?.invoke()
            }
        }
    }
}
