/*
 * Exercises the feedback screens against the shared server and reads what it stored from its state
 * JSON. A message plus a valid phone number enables sending, and a sent message is stored and
 * clears both fields. A reply added on the server lights the unread badge, and the history shows
 * the user's message on the right and the reply on the left. The private waitFor idles the main
 * looper until a condition holds or 5 s pass, then asserts it with a named reason.
 */
package com.eldatix.xyxtzc.ui.settings

import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.eldatix.xyxtzc.R
import com.eldatix.xyxtzc.http.Backend
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    private val server = Backend.server

    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle after the loop lets work posted during the last sleep run before the final
        // assertion, which fails with the given text if the condition still does not hold.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(what, cond())
    }

    /** The user messages the server holds: content -> phone number. */
    private fun storedMessages(): Map<String, String> =
        JsonParser.parseString(server.stateJson()).asJsonObject["feedback"].asJsonObject.entrySet()
            .flatMap { it.value.asJsonArray }.map { it.asJsonObject }
            .filter { it["messageType"].asInt == 0 }
            .associate { it["content"].asString to it["phoneNumber"].asString }

    @Test
    fun sendingAValidMessageStoresItAndClearsTheFields() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val b = activity.viewBinding
        b.content.setText("心率测量时闪光灯不亮")
        b.phoneNumber.setText("13912345678")
        assertTrue(b.submitFeedbackBut.isEnabled)

        b.submitFeedbackBut.performClick()
        waitFor("the fields are cleared") { b.content.text.isNullOrEmpty() && b.phoneNumber.text.isNullOrEmpty() }
        assertEquals("13912345678", storedMessages()["心率测量时闪光灯不亮"])
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // With the fields cleared the content is empty again, so the button must be off after a
        // send.
        assertFalse(b.submitFeedbackBut.isEnabled)
    }

    @Test
    fun sendStaysDisabledForAnEmptyMessageOrABadPhoneNumber() {
        val b = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get().viewBinding
        b.phoneNumber.setText("13912345678")
        // A valid phone number alone is not enough; the button also needs content.
        assertFalse(b.submitFeedbackBut.isEnabled)
        b.content.setText("有内容")
        assertTrue(b.submitFeedbackBut.isEnabled)
        // The same eleven-digit length with a different second digit turns the button off, so the
        // phone check looks at more than the length.
        b.phoneNumber.setText("12912345678")
        assertFalse(b.submitFeedbackBut.isEnabled)
    }

    @Test
    fun aReplyShowsTheBadgeAndTheHistoryShowsTheUsersMessageRightAndTheDesksReplyLeft() {
        val first = Robolectric.buildActivity(FeedbackHistoryActivity::class.java).setup().get()
        first.getViewBinding().sendContent.setText("数据能导出吗")
        first.getViewBinding().sendBut.performClick()
        waitFor("the message is stored") { "数据能导出吗" in storedMessages() }
        // The server files the reply under the conversation that last sent feedback, which is the
        // message just stored.
        server.reply("可以，在记录页导出")

        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        waitFor("the unread badge shows") { feedback.viewBinding.newMessageRedPoint.visibility == View.VISIBLE }
        feedback.viewBinding.feedbackHistoryLayout.performClick()
        // Taking the started intent and passing it to the next buildActivity gives the history
        // screen the same extras the click would have.
        val link = shadowOf(feedback).nextStartedActivity
        val rv = Robolectric.buildActivity(FeedbackHistoryActivity::class.java, link).setup().get().getViewBinding().historyRv
        // Finds the row whose content text matches and returns its content_lay gravity, or null
        // while that row is not yet laid out.
        fun side(text: String): Int? = (0 until rv.childCount).map { rv.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.content)!!.text == text }
            ?.let { (it.findViewById<View>(R.id.content_lay)!!.layoutParams as FrameLayout.LayoutParams).gravity }
        waitFor("both messages are shown") { side("数据能导出吗") != null && side("可以，在记录页导出") != null }
        assertEquals(Gravity.RIGHT, side("数据能导出吗"))
        assertEquals(Gravity.LEFT, side("可以，在记录页导出"))
    }
}
