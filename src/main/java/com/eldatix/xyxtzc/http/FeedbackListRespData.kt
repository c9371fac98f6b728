/*
 * Gson maps the feedback list response into these classes: a status envelope around Data, which
 * holds the items, a service phone number and the unread count.
 */
package com.eldatix.xyxtzc.http

class FeedbackListRespData {
    var code: String? = null
    var success: Boolean = false
    var message: String? = null
    var data: Data? = null

    class Data {
        var feedbackList: MutableList<FeedbackItem>? = null
        var servicePhone: String? = null

        // 未读消息数量
        var unreadCount: Int? = null
    }

    class FeedbackItem {
        var id: Long? = null

        var content: String? = null

        var messageType: Int? = null

        var functionType: String? = null
        var createTime: String? = null
        var status: Int? = null
        var richTexts: List<RichText>? = null
        var createTimeStamp: Long = 0L

        /**
         * For messageType 0 it returns content as is. Otherwise non-empty content is returned, and
         * only when content is null or empty does it fall back to the last rich-text entry's
         * content, or null if richTexts is null or empty.
         */
        fun getCommunContent(): String? {
            return if (messageType == 0) {
                content
            } else if (content.isNullOrEmpty()) {
                richTexts?.run {
                    if (this.size > 0) {
                        this.last().content
                    } else {
                        null
                    }
                }
            } else {
                content
            }
        }
    }

    class RichText {
        var content: String? = null
        var isLink: Boolean? = null
    }

}
