/*
 * Loads and shows one interstitial-style ad for a placement, picking GDT, CSJ or Kuaishou from the
 * parsed config's resource. loadAdAndShow launches in the activity's lifecycleScope and waits for
 * loadAdOnly. It then shows the ad object that matches the resource, but only when the matching
 * loaded flag is set. loadAdOnly turns each SDK's callback-style load into a suspending Boolean by
 * passing a continuation to a listener built with this instance. It calls parseAdCode before it
 * reads detail or commonSwitch. The show step reads only the nullable ad fields and the loaded
 * flags.
 */
package com.eldatix.ad.raw

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.eldatix.xyxtzc.app.FzApp
import com.eldatix.xyxtzc.http.AdSource
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Each instance is bound to one placement and one FragmentActivity. The activity supplies the
 * lifecycleScope and is passed to the GDT constructor and to the GDT, CSJ full-screen and Kuaishou
 * show calls.
 */
class InteractionAdRaw(
    val placementId: String,
    val life: FragmentActivity
) : AdRaw() {
    /**
     * These override AdRaw's members with the constructor values, so the base class's logic works
     * on this placement and this activity.
     */
    override val adCode get() = placementId
    override val activity get() = life

    var interstitialAd: UnifiedInterstitialAD? = null
    @JvmField
    var fullScreenVideoAd: TTFullScreenVideoAd? = null
    @JvmField
    var expressAd: TTNativeExpressAd? = null
    @JvmField
    var ksAd: KsInterstitialAd? = null

    @JvmField
    var loadCallback: (() -> Unit)? = null
    private val useFullScreenVideo: Boolean = true // To switch between Express and FullScreenVideo

    /**
     * The outer continuation resumes with the value of an inner suspendCoroutine. The result
     * therefore arrives only once the SDK listener resumes cont, and the caller stays suspended
     * until then.
     */
    private suspend fun loadAdOnly(): Boolean = suspendCoroutine { c ->
        life.lifecycleScope.launch {
            // When parseAdCode() is false, the result is false and no network SDK is called.
            if (!parseAdCode()) {
                c.resume(false)
                return@launch
            }
            when (detail.resource) {
                AdSource.AD_GDT, AdSource.AD_GDT_20 -> { // GDT unified interstitial
                    c.resume(suspendCoroutine<Boolean> { cont ->
                        val ad = UnifiedInterstitialAD(
                            life,
                            commonSwitch.adsId,
                            GdtInteractionListener(this@InteractionAdRaw, cont)
                        )
                        // The ad is stored before loadAD() is called, so the show step can reach
                        // it through interstitialAd once loading finishes.
                        interstitialAd = ad
                        ad.loadAD()
                    })
                }
                AdSource.AD_TOUTIAO -> {
                    if (useFullScreenVideo) {
                        // CSJ full-screen video
                        c.resume(suspendCoroutine<Boolean> { cont ->
                            val adSlot = AdSlot.Builder()
                                .setCodeId(commonSwitch.adsId)
                                .setSupportDeepLink(true)
                                .setAdLoadType(TTAdLoadType.PRELOAD)
                                .build()
                            // The ad native is created from FzApp's application context, not from
                            // the activity.
                            TTAdSdk.getAdManager().createAdNative(FzApp.getContext())
                                .loadFullScreenVideoAd(adSlot, TtInteractionVideoLoadListener(this@InteractionAdRaw, cont))
                        })
                    } else {
                        // CSJ Express Ad
                        c.resume(suspendCoroutine<Boolean> { cont ->
                            val adSlot = AdSlot.Builder()
                                .setCodeId(commonSwitch.adsId)
                                .setSupportDeepLink(true)
                                .setAdCount(1)
                                .setExpressViewAcceptedSize(300f, 0f)
                                .setAdLoadType(TTAdLoadType.PRELOAD)
                                .build()
                            TTAdSdk.getAdManager().createAdNative(FzApp.getContext())
                                .loadInteractionExpressAd(adSlot, TtInteractionExpressLoadListener(this@InteractionAdRaw, cont))
                        })
                    }
                }
                AdSource.AD_KS -> { // Kuaishou interstitial
                    c.resume(suspendCoroutine<Boolean> { cont ->
                        val scene = KsScene.Builder(commonSwitch.adsId!!.toLong()).build()
                        scene.adNum = 1
                        KsAdSDK.getLoadManager()?.loadInterstitialAd(scene, InterstitialLoadListener(this@InteractionAdRaw, cont))
                    })
                }
            }
        }
    }

    fun loadAdAndShow() {
        life.lifecycleScope.launch {
            // The Boolean result is ignored. Whether anything is shown depends only on hasDetail
            // and the loaded flags below.
            loadAdOnly()
            // No config was parsed: nothing to show.
            if (!hasDetail) return@launch

            when (detail.resource) {
                // loaded[0] gates GDT, loaded[1] gates CSJ and loaded[2] gates Kuaishou.
                AdSource.AD_GDT, AdSource.AD_GDT_20 -> if (loaded[0]) interstitialAd?.show(life)
                AdSource.AD_TOUTIAO -> {
                    if (useFullScreenVideo) {
                        if (loaded[1]) {
                            // The interaction listener is attached before the show call, so
                            // callbacks raised during playback go to this instance's listener.
                            fullScreenVideoAd?.setFullScreenVideoAdInteractionListener(FullScreenInteractionListener(this@InteractionAdRaw))
                            fullScreenVideoAd?.showFullScreenVideoAd(life)
                        }
                    } else {
                        if (loaded[1]) {
                            // For express ads this branch calls render() instead of a show call,
                            // and no activity is passed.
                            expressAd?.setExpressInteractionListener(NativeExpressListener(this@InteractionAdRaw))
                            expressAd?.render()
                        }
                    }
                }
                AdSource.AD_KS -> if (loaded[2]) {
                    // KsVideoPlayConfig is built with the builder's default options.
                    ksAd?.setAdInteractionListener(KsInterstitialListener(this@InteractionAdRaw))
                    ksAd?.showInterstitialAd(life, KsVideoPlayConfig.Builder().build())
                }
            }
        }
    }
}
