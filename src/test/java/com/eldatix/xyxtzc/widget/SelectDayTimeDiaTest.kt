/*
 * Checks SelectDayTimeDia's save button. After show is given a time, saving must hand the action
 * milliseconds that read back as that year, month, day, hour and minute. This is checked first for
 * 29 February 2024 and then for 10 February 2028.
 */
package com.eldatix.xyxtzc.widget

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SelectDayTimeDiaTest {

    @Test
    fun savingReportsTheTimeTheDialogWasShownWithLeapDayIncluded() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val shown = Calendar.getInstance().apply { set(2024, Calendar.FEBRUARY, 29, 10, 30) }
        var picked = 0L
        val dialog = SelectDayTimeDia(activity)
        dialog.setSelectDayTimeAction { picked = it }
        dialog.show()
        ShadowLooper.idleMainLooper()
        // A plain show and dismiss come first, so the timed shows are checked on a dialog that has
        // been shown before.
        dialog.dismiss()
        fun saved(): List<Int> {
            dialog.mViewBind.stvSave.performClick()
            // Reads the saved time back with a Calendar in the same default time zone that built
            // the shown time, so the fields compare directly.
            val got = Calendar.getInstance().apply { timeInMillis = picked }
            return listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE).map { got.get(it) }
        }
        dialog.show(shown.timeInMillis)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(2024, Calendar.FEBRUARY, 29, 10, 30), saved())

        // shown again in a month of the same length: the day wheel moves to the new day too
        dialog.show(Calendar.getInstance().apply { set(2028, Calendar.FEBRUARY, 10, 8, 5) }.timeInMillis)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(2028, Calendar.FEBRUARY, 10, 8, 5), saved())
    }
}
