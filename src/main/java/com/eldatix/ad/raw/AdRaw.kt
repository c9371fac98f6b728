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
import app.info.DeviceUtils

/**
 * detail and commonSwitch are lateinit and filled only by parseAdCode, so it must return true
 * before they are read.
 */
abstract class AdRaw {

    abstract val activity: FragmentActivity

    abstract val adCode: String

    /**
     * For a SplashAdRaw subclass, this gives "_ad_show_SplashAdRaw".
     */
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

    suspend fun parseAdCode(): Boolean {

        val adCodeParseResult = adCodeToAdConfig(adCode, activity.lifecycleScope)

        if (adCodeParseResult == null) {
            Log.e(logTag, "${DeviceUtils.formatAdCode(adCode)} - 数据错误")
            return false
        }

        // Throws if detail is null or commonSwitch is null or empty. Only the first switch entry
        // is used.
        detail = adCodeParseResult.detail!!
        commonSwitch = detail.commonSwitch?.get(0)!!
        // Resource 0 stops the request and returns false.
        if (detail.resource == 0) {
            Log.e(logTag, "${detail.resourceName()} - adsId: ${commonSwitch.adsId}")
            return false
        } else {
            Log.i(logTag, "${detail.resourceName()} [开始请求广告] - adsId: ${commonSwitch.adsId}")
        }
        return true
    }

    companion object {

        @JvmStatic
        fun SplashAdRaw.reportRequest() {

            // Resource 15 reports the same SDK version as resource 2
            val sdkVersion = when (detail.resource) {
                2 -> getSdkVersion(2)
                4 -> getSdkVersion(4)
                10 -> getSdkVersion(10)
                15 -> getSdkVersion(2)
                20 -> getSdkVersion(20)
                21 -> getSdkVersion(21)
                else -> ""
            }
            // The fifth argument is 0 here and 1 in reportResult.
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

            // Resource 15 reports the same SDK version as resource 2
            val sdkVersion = when (detail.resource) {
                2 -> getSdkVersion(2)
                4 -> getSdkVersion(4)
                10 -> getSdkVersion(10)
                15 -> getSdkVersion(2)
                20 -> getSdkVersion(20)
                21 -> getSdkVersion(21)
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
         * Only types 2, 10 and 20 reach an SDK. Types 4 and 21 from the report functions get "".
         */
        fun getSdkVersion(sdkType: Int): String {
            return when (sdkType) {
                2 -> SDKStatus.getIntegrationSDKVersion() // 优量汇
                10 -> TTAdSdk.getAdManager().sdkVersion // 穿山甲
                20 -> KsAdSDK.getSDKVersion() // 快手
                else -> ""
            }
        }
    }
}
