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
 * adDetail and conf are lateinit and filled only by parseAdCode, so it must return true before
 * they are read.
 */
abstract class AdRaw {

    abstract val activity: FragmentActivity

    abstract val adCode: String

    /**
     * For a SplashAdRaw subclass, this gives "_ad_show_SplashAdRaw".
     */
    val logTag = "_ad_show_${javaClass.simpleName}"

    lateinit var adDetail: AdConfig.DetailBean
    lateinit var conf: AdConfig.DetailBean.CommonSwitchBean

    val flags = BooleanArray(3) { false }
    val extraFlags = BooleanArray(3) { false }

    suspend fun parseAdCode(): Boolean {

        val adCodeParseResult = adCodeToAdConfig(adCode, activity.lifecycleScope)

        if (adCodeParseResult == null) {
            Log.e(logTag, "${DeviceUtils.formatAdCode(adCode)} - 数据错误")
            return false
        }

        // Throws if detail is null or commonSwitch is null or empty. Only the first switch entry
        // is used.
        adDetail = adCodeParseResult.detail!!
        conf = adDetail.commonSwitch?.get(0)!!
        // Resource 0 stops the request and returns false.
        if (adDetail.resource == 0) {
            Log.e(logTag, "${adDetail.resourceName()} - adsId: ${conf.adsId}")
            return false
        } else {
            Log.i(logTag, "${adDetail.resourceName()} [开始请求广告] - adsId: ${conf.adsId}")
        }
        return true
    }

    companion object {

        fun SplashAdRaw.reportRequest() {

            // Resource 15 reports the same SDK version as resource 2
            val sdkVersion = when (adDetail.resource) {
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
                logTag2,
                adDetail.id,
                adDetail.adsId,
                adDetail.resource,
                0,
                adDetail.adType,
                "",
                "",
                sdkVersion
            )
        }

        fun SplashAdRaw.reportResult() {

            // Resource 15 reports the same SDK version as resource 2
            val sdkVersion = when (adDetail.resource) {
                2 -> getSdkVersion(2)
                4 -> getSdkVersion(4)
                10 -> getSdkVersion(10)
                15 -> getSdkVersion(2)
                20 -> getSdkVersion(20)
                21 -> getSdkVersion(21)
                else -> ""
            }
            reportAd(
                logTag2,
                adDetail.id,
                adDetail.adsId,
                adDetail.resource,
                1,
                adDetail.adType,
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
