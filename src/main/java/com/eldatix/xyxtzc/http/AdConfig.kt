/*
 * Holds an ad configuration as mutable nested beans: a response-level status and text wrap one
 * DetailBean, which carries one ad slot's display, link and bidding settings. DetailBean also
 * holds a list of CommonSwitchBean entries, and each entry may hold a waterfall of priced code
 * bits and its own bidding settings. Every field starts at 0, 0f or null, so a value that is never
 * set reads as that default. Both bean levels turn their numeric resource into a display name
 * through the one companion function, so the same number gives the same name at either level.
 */
package com.eldatix.xyxtzc.http

import java.util.ArrayList

class AdConfig {
    /**
     * Settings for one ad. resource is the numeric ad source that resourceName() maps, and
     * commonSwitch lists the per-source switch entries.
     */
    class DetailBean {
        var adType = 0
        var id = 0
        var classCode: String? = null
        var title: String? = null
        var displayMode = 0
        var BiddingType = 0
        var resource = 0
        var isAdIcon = 0
        var isPreload = 0
        var isExceptionTimeSwitch = 0
        var intervalTime: String? = null
        var clickReload = 0
        var detailUrl: String? = null
        var webUrl: String? = null
        var linkType = 0
        var btnName: String? = null
        var remark: String? = null
        var adName: String? = null
        var packName: String? = null
        var displayCount = 0
        var freemins: String? = null
        var source: String? = null
        var adsId: String? = null
        var adsDetail: String? = null
        var adsCode: String? = null
        var browserType = 0
        var apkPackNames: String? = null
        var bdStyle = 0
        var nowtime: String? = null
        var timestamp: String? = null
        var AdResources: String? = null
        var AdCount = 0
        var adsImg: String? = null
        var downloadDetail: String? = null
        var commonSwitch: List<CommonSwitchBean>? = null
        /**
         * Resolves to DetailBean.BiddingConfig, the class just below with the GroMore code and
         * durations, not the same-named class inside CommonSwitchBean.
         */
        var biddingConfig: BiddingConfig? = null
        var track_id: Long = 0

        fun resourceName(): String {
            return AdConfig.resourceName(resource)
        }

        class BiddingConfig {
            var Id = 0
            var Price = 0f
            var GroMoreAdsCode: String? = null
            var FirstBiddingDuration = 0
            var TotalBiddingDuration = 0
        }

        /**
         * Inside this class the name BiddingConfig means the nested
         * CommonSwitchBean.BiddingConfig, which has AdsId and AdSourceId instead of the GroMore
         * code and durations.
         */
        class CommonSwitchBean {
            var sort = 0
            var switchCode: String? = null
            var resource = 0
            var status = 0
            var switchName: String? = null
            var adsId: String? = null
            var appId: String? = null
            var biddingConfigType = 0
            var waterfallsFlowConfig: WaterfallsFlowConfig? = null
            var biddingConfig: BiddingConfig? = null
            var channel: String? = null
            var verName: String? = null
            var freemins: String? = null
            var nowtime: String? = null

            fun resourceName(): String {
                return AdConfig.resourceName(resource)
            }

            class WaterfallsFlowConfig {
                var adsId: String? = null
                var associatedCodeBitIds: ArrayList<AssociatedCodeBitIds>? = null
                var totalRequests = 0
                var biddingRelatedCodeBitId: String? = null

                class AssociatedCodeBitIds {
                    var codeBitId: String? = null
                    var price = 0f
                }
            }

            class BiddingConfig {
                var Id = 0
                var Price = 0f
                var AdsId: String? = null
                var AdSourceId = 0
            }
        }
    }

    val status = 0
    val statusText: String? = null
    val detail: DetailBean? = null

    companion object {
        // 广告资源编号转为名称
        fun resourceName(resource: Int): String {
            // Kotlin's when takes the first branch whose AdSource constant equals resource, so if
            // two constants share a value, the earlier label wins. Any number that matches none of
            // the constants returns "未知resource".
            when (resource) {
                AdSource.AD_NO_USE -> return "不使用数据"
                AdSource.AD_SELF -> return "自有广告"
                AdSource.AD_GDT -> return "广点通"
                AdSource.AD_ZAKER -> return "zaker"
                AdSource.AD_BAIDU -> return "百度"
                AdSource.AD_ADMOB -> return "AdMob"
                AdSource.AD_CPM -> return "CPM广告"
                AdSource.AD_BAIDU1 -> return "百度1"
                AdSource.AD_WANKA -> return "玩咖"
                AdSource.AD_TOUTIAO -> return "头条广告"
                AdSource.AD_DIANGUAN -> return "点冠"
                AdSource.AD_360 -> return "360广告"
                AdSource.AD_XIAOCHENGXU -> return "小程序"
                AdSource.AD_SELF_X -> return "自有广告(广告位置管理)"
                AdSource.AD_GDT_20 -> return "广点通2.0"
                AdSource.AD_GDT_20P -> return "广点通2.0plugs"
                AdSource.AD_OPPO -> return "OPPO广告"
                AdSource.AD_GDT_SSP -> return "广点通SSP"
                AdSource.AD_KS -> return "快手"
                AdSource.AD_TOUTIAO_SSP -> return "穿山甲SSP"
                AdSource.AD_KS_SSP -> return "快手SSP"
                else -> return "未知resource"
            }
        }
    }
}
