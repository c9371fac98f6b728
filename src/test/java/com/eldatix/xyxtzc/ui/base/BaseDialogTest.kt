/*
 * Exercises TipDialog and ConfirmDialog on a bare AppCompatActivity. A TipDialog shown twice must
 * show each call's title and close either from its button or from a tap beside its content. A
 * ConfirmDialog must run its confirm action only for the confirm button, and close afterwards.
 */
package com.eldatix.xyxtzc.ui.base

import androidx.appcompat.app.AppCompatActivity
import com.eldatix.xyxtzc.widget.ConfirmDialog
import com.eldatix.xyxtzc.widget.TipDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BaseDialogTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun tipDialogShowsItsTextsEachTimeAndItsButtonClosesIt() {
        val dialog = TipDialog(activity)
        dialog.show("first", "content", "OK")
        assertTrue(dialog.isShowing)
        assertEquals("first", dialog.mViewBind.tvTitle.text.toString())
        dialog.mViewBind.stvBut.performClick()
        // Idling the main looper runs any work posted by the click before isShowing is read.
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)

        dialog.show("second", "content", "OK")
        assertEquals("second", dialog.mViewBind.tvTitle.text.toString())
        // a tap beside the content closes a cancelable dialog
        (dialog.mViewBind.root.parent as android.view.View).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun confirmDialogRunsItsActionOnConfirmOnly() {
        var confirmed = 0
        val dialog = ConfirmDialog(activity, "delete?")
        dialog.setConfirmAction { confirmed++ }
        dialog.show()
        dialog.mViewBind.stvCancle.performClick()
        assertEquals(0, confirmed)
        dialog.show()
        dialog.mViewBind.stvConfirm.performClick()
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }
}
