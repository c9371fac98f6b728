/*
 * Inflates the day-time dialog's layout into a plain activity, with the platform Application in
 * place of the app's, and tests its year picker filled with the years 1950 to 2050.
 * scrollToPosition must centre the chosen year at once and report an idle scroll state to
 * listeners. A drag of one row height must then move the centre to the next year.
 */
package com.eldatix.xyxtzc.widget

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.eldatix.xyxtzc.databinding.DialogSelectDayTimeBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PickerViewTest {

    @Test
    fun scrollToPositionCentresThatDataItemAndTellsTheListeners() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = DialogSelectDayTimeBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val picker = binding.pvYear
        var seenAtIdle: Pair<String, Double>? = null
        picker.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) seenAtIdle = picker.centerItem
            }
        })
        picker.setTextList((1950..2050).map { Pair(it.toString(), it.toDouble()) })
        shadowOf(Looper.getMainLooper()).idle()

        // Index 74 in a list starting at 1950 is 1950 + 74 = 2024.
        picker.scrollToPosition(74)
        assertEquals(Pair("2024", 2024.0), picker.centerItem)
        // seenAtIdle is set only from an idle scroll-state callback, and no idle has run yet, so
        // the listener must have heard it before scrollToPosition returned.
        assertEquals(Pair("2024", 2024.0), seenAtIdle)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Pair("2024", 2024.0), picker.centerItem)

        // a drag of one row down the list, as a finger gives it
        picker.scrollBy(0, picker.getChildAt(0).height)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Pair("2025", 2025.0), picker.centerItem)
    }
}
