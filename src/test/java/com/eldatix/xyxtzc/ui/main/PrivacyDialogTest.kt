/*
 * Checks that PrivacyDialog closes only through its buttons. The back key and a click on the area
 * around its content leave it open. Cancel closes it, and after it is shown again Agree runs its
 * action, so the recorded list reads refuse, then agree.
 */
package com.eldatix.xyxtzc.ui.main

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PrivacyDialogTest {

    @Test
    fun onlyItsButtonsCloseItAndEachRunsItsAction() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val answers = mutableListOf<String>()
        val dialog = PrivacyDialog(activity)
        dialog.setAgreeAction { answers += "agree" }
        dialog.setCancleAction { answers += "refuse" }
        dialog.show()

        dialog.onBackPressed()
        (dialog.mViewBind.root.parent as android.view.View).performClick()
        // Idling the main looper first lets any work posted by the back key and the outside click
        // run before the showing state is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing)

        dialog.mViewBind.stvCancle.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        dialog.show()
        dialog.mViewBind.stvAgree.performClick()
        assertEquals(listOf("refuse", "agree"), answers)
    }
}
