/*
 * Base for an ad slot bound to an activity and an ad code: parseAdCode resolves the code into a
 * config, keeps its detail and first common switch, and tells the caller whether to request an ad.
 * The companion adds request and result reporting to SplashAdRaw, sending detail fields and the
 * SDK version for the configured source, so parseAdCode must have assigned detail first.
 */
package com.eldatix.ad.raw

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.kwad.sdk.api.KsAdSDK
import com.qq.e.comm.managers.status.SDKStatus
import com.eldatix.xyxtzc.http.AdConfig
import com.eldatix.xyxtzc.http.adCodeToAdConfig
import com.eldatix.xyxtzc.http.reportAd
import com.eldatix.xyxtzc.http.AdSource
import app.info.DeviceUtils

/**
 * detail and commonSwitch are lateinit and filled only by parseAdCode, so it must return true
 * before they are read.
 */
abstract class AdRaw {

    abstract val activity: FragmentActivity

    abstract val adCode: String

    @JvmField
    val logTag = "_ad_show_${javaClass.simpleName}"

    lateinit var detail: AdConfig.DetailBean
    lateinit var commonSwitch: AdConfig.DetailBean.CommonSwitchBean

    // false while no config has been parsed (detail unset)
    val hasDetail get() = this::detail.isInitialized

    @JvmField
    val loaded = BooleanArray(3) { false }
    @JvmField
    val loadFailed = BooleanArray(3) { false }

    /**
     * Suspends on adCodeToAdConfig, which is given the activity's lifecycle scope; a null result
     * is logged and returns false with detail left unset.
     */
    suspend fun parseAdCode(): Boolean {

        val adCodeParseResult = adCodeToAdConfig(adCode, activity.lifecycleScope)

        if (adCodeParseResult == null) {
            Log.e(logTag, "${DeviceUtils.formatAdCode(adCode)} - 数据错误")
            return false
        }

        // A result with null detail or null commonSwitch throws NullPointerException instead of
        // returning false, and an empty switch list throws on get(0).
        detail = adCodeParseResult.detail!!
        commonSwitch = detail.commonSwitch?.get(0)!!
        // For AD_NO_USE, detail and commonSwitch are already assigned, so hasDetail is true even
        // though false is returned.
        if (detail.resource == AdSource.AD_NO_USE) {
            Log.e(logTag, "${detail.resourceName()} - adsId: ${commonSwitch.adsId}")
            return false
        } else {
            Log.i(logTag, "${detail.resourceName()} [开始请求广告] - adsId: ${commonSwitch.adsId}")
        }
        return true
    }

    companion object {

        /**
         * Sends the same payload as reportResult except the fifth argument, 0 here and 1 there.
         */
        @JvmStatic
        fun SplashAdRaw.reportRequest() {

            // AD_GDT_20 reports the same SDK version as AD_GDT
            val sdkVersion = when (detail.resource) {
                AdSource.AD_GDT -> getSdkVersion(AdSource.AD_GDT)
                // getSdkVersion has no branch for AD_BAIDU or AD_TOUTIAO_SSP, so both report an
                // empty version.
                AdSource.AD_BAIDU -> getSdkVersion(AdSource.AD_BAIDU)
                AdSource.AD_TOUTIAO -> getSdkVersion(AdSource.AD_TOUTIAO)
                AdSource.AD_GDT_20 -> getSdkVersion(AdSource.AD_GDT)
                AdSource.AD_KS -> getSdkVersion(AdSource.AD_KS)
                AdSource.AD_TOUTIAO_SSP -> getSdkVersion(AdSource.AD_TOUTIAO_SSP)
                else -> ""
            }
            reportAd(
                adName,
                detail.id,
                detail.adsId,
                detail.resource,
                0,
                detail.adType,
                "",
                "",
                sdkVersion
            )
        }

        @JvmStatic
        fun SplashAdRaw.reportResult() {

            // AD_GDT_20 reports the same SDK version as AD_GDT
            val sdkVersion = when (detail.resource) {
                AdSource.AD_GDT -> getSdkVersion(AdSource.AD_GDT)
                AdSource.AD_BAIDU -> getSdkVersion(AdSource.AD_BAIDU)
                AdSource.AD_TOUTIAO -> getSdkVersion(AdSource.AD_TOUTIAO)
                AdSource.AD_GDT_20 -> getSdkVersion(AdSource.AD_GDT)
                AdSource.AD_KS -> getSdkVersion(AdSource.AD_KS)
                AdSource.AD_TOUTIAO_SSP -> getSdkVersion(AdSource.AD_TOUTIAO_SSP)
                else -> ""
            }
            reportAd(
                adName,
                detail.id,
                detail.adsId,
                detail.resource,
                1,
                detail.adType,
                "",
                "",
                sdkVersion
            )
        }

        /**
         * Asks the matching ad SDK for its integrated version; AD_GDT, AD_TOUTIAO and AD_KS are
         * the only codes answered, and any other code yields an empty string.
         */
        fun getSdkVersion(sdkType: Int): String {
            return when (sdkType) {
                AdSource.AD_GDT -> SDKStatus.getIntegrationSDKVersion() // 优量汇
                AdSource.AD_TOUTIAO -> TTAdSdk.getAdManager().sdkVersion // 穿山甲
                AdSource.AD_KS -> KsAdSDK.getSDKVersion() // 快手
                else -> ""
            }
        }
    }
}
