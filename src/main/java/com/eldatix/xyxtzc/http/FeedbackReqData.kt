/*
 * Request body for FeedbackApi.addFeedback; Gson's default settings leave a null functionType out
 * of the JSON.
 */
package com.eldatix.xyxtzc.http

data class FeedbackReqData(
    /**
     * 反馈类型
     */
    val feedbackType: Int,
    /**
     * 反馈内容
     */
    val content: String,
    /**
     * 手机号码
     */
    val phoneNumber: String,
    val replySwitch: Int,
    val functionType: String? = null
)
