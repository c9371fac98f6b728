/*
 * Sends a feedback message through feedback_api and has the shared backend add a reply. The list
 * must then show the message (type 0) and the reply (type 1) as its newest two entries, with one
 * unread on the first listing and none on the next. The captured log must hold neither text.
 */
package com.eldatix.xyxtzc.http

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FeedbackApiTest {

    @Test
    fun feedbackSentAndTheDesksReplyAreListed() {
        val server = Backend.server
        val sent = runBlocking { feedback_api.addFeedback(FeedbackReqData(0, "读数不准 & 100%", "13800138000", 1)) }
        assertTrue(sent.success)
        server.reply("请重新测量")

        // Page 1 with 10 items; takeLast(2) picks the two newest, because earlier tests sharing
        // the backend may have left entries.
        val first = runBlocking { feedback_api.feedbackList(1, 10) }.data!!
        assertEquals(1, first.unreadCount)
        val last2 = first.feedbackList!!.takeLast(2)
        assertEquals(listOf("读数不准 & 100%", "请重新测量"), last2.map { it.getCommunContent() })
        assertEquals(listOf(0, 1), last2.map { it.messageType })
        // listed once, the reply counts as read
        assertEquals(0, runBlocking { feedback_api.feedbackList(1, 1) }.data!!.unreadCount)
        // the message and the reply travel encrypted, and the log gets neither in plain text
        assertTrue(ShadowLog.getLogs().none { "读数不准" in it.msg || "请重新测量" in it.msg })
    }
}
