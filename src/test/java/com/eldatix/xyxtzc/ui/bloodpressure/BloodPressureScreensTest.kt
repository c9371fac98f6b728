/*
 * Drives the blood pressure add and history screens under Robolectric, with real storage reached
 * through BloodPressureVM. Each test starts from an empty store, builds activities, scrolls the
 * number pickers and taps buttons. It waits for IO work by idling the main looper, then checks the
 * rating texts, the saved row, the started history screen and the list rows. The ad switch test
 * sets health_all_ad_switch in sp_mao and resets it to 0 afterwards, so later tests run with ads
 * off.
 */
package com.eldatix.xyxtzc.ui.bloodpressure

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.info.DeviceUtils
import com.eldatix.xyxtzc.R
import com.eldatix.xyxtzc.http.Backend
import com.eldatix.xyxtzc.http.sp_mao
import com.eldatix.activity.ext.toCollectableFlow
import com.eldatix.xyxtzc.widget.ConfirmDialog
import com.eldatix.xyxtzc.widget.SelectDayTimeDia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BloodPressureScreensTest {

    // The test thread is the main thread, so storage is reached through the view model's IO flows.
    private val vm = BloodPressureVM()
    /**
     * Returns the saved readings, taking the first item of each pair the view model's query
     * yields.
     */
    private fun stored() = runBlocking { vm.queryAll().toCollectableFlow().first().map { it.first } }
    private fun add(s: Int, d: Int, p: Int, time: Long) = runBlocking { vm.add(s, d, p, time).toCollectableFlow().first() }

    /**
     * Deletes every stored reading before each test, so single() and isEmpty() see only that
     * test's rows.
     */
    @Before
    fun clear() = stored().forEach { runBlocking { vm.delete(it).first() } }

    /**
     * Idles the main looper every 20 ms until cond holds or 5 seconds pass, then asserts cond, so
     * a timeout fails the test.
     */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!cond() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(cond())
    }

    private fun addAc() = Robolectric.buildActivity(AddBloodPressureAc::class.java).setup().get()
        .also { ShadowLooper.idleMainLooper() }

    private fun historyAc() = Robolectric.buildActivity(BloodPressureHistoryAc::class.java).setup().get()

    /**
     * Measures and lays out the list at 1080 by 1920 so the RecyclerView binds its visible rows;
     * without a layout, findViewHolderForAdapterPosition finds no holder.
     */
    private fun rows(ac: BloodPressureHistoryAc): RecyclerView {
        val b = ac.getViewBinding()
        b.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        b.rv.layout(0, 0, 1080, 1920)
        return b.rv
    }

    private fun rowText(rv: RecyclerView, pos: Int, id: Int) =
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun picksDateAndValuesShowsRatingSavesAndHistoryListsIt() {
        val ac = addAc()
        val b = ac.getViewBinding()
        // With no saved reading, the pickers start at 110, 70 and 70.
        assertEquals(listOf(110.0, 70.0, 70.0), listOf(b.pvSystolic, b.pvDiastolic, b.pvPulse).map { it.centerItem?.second })

        b.clTime.performClick()
        ShadowLooper.idleMainLooper()
        val dia = ShadowDialog.getLatestDialog() as SelectDayTimeDia
        // The year picker starts at 1950, so position 74 is 2024. Positions 2 and 14 give month 03
        // and day 15, and hour 9 and minute 5 sit at their own positions. The looper is idled
        // after the month so work it posts runs before the day is picked.
        dia.mViewBind.pvYear.scrollToPosition(2024 - 1950)
        dia.mViewBind.pvMonth.scrollToPosition(2)
        ShadowLooper.idleMainLooper()
        dia.mViewBind.pvDay.scrollToPosition(14)
        dia.mViewBind.pvHour.scrollToPosition(9)
        dia.mViewBind.pvMinute.scrollToPosition(5)
        dia.mViewBind.stvSave.performClick()
        assertEquals(listOf("2024", "03", "15", "09:05"), listOf(b.tvYear, b.tvMonth, b.tvDay, b.tvTime).map { it.text.toString() })

        // The value pickers start at 20, so a value's position is the value minus 20. Positions
        // 115, 65 and 52 pick 135/85/72, which the screen rates as level 4.
        b.pvSystolic.scrollToPosition(135 - 20)
        b.pvDiastolic.scrollToPosition(85 - 20)
        b.pvPulse.scrollToPosition(72 - 20)
        assertEquals(ac.getString(R.string.bp_level_4_title), b.tvRatingTitle.text.toString())
        assertEquals(ac.getString(R.string.bp_level_4_number), b.stvRatingNumber.text.toString())
        assertEquals(ac.getString(R.string.bp_level_4_content), b.tvRatingContent.text.toString())
        assertEquals(View.VISIBLE, b.ivRatingArrow.visibility)

        b.stvSave.performClick()
        waitFor { shadowOf(ac).peekNextStartedActivity() != null }
        assertEquals(BloodPressureHistoryAc::class.java.name, shadowOf(ac).nextStartedActivity.component?.className)
        val saved = stored().single()
        assertEquals(listOf(135, 85, 72), listOf(saved.systolic, saved.diastolic, saved.pulse))
        // Calendar months count from 0, so 2 is March, matching the picked 03.
        val cal = Calendar.getInstance().apply { timeInMillis = saved.measureTime }
        assertEquals(listOf(2024, 2, 15, 9, 5), listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE).map { cal.get(it) })

        val history = historyAc()
        waitFor { history.ada.itemCount == 1 }
        val rv = rows(history)
        assertEquals("135", rowText(rv, 0, R.id.tv_systolic))
        assertEquals(ac.getString(R.string.bp_level_4_title), rowText(rv, 0, R.id.tv_rating_title))
        assertEquals(DeviceUtils.formatDateTime(saved.measureTime), rowText(rv, 0, R.id.tv_date))
    }

    @Test
    fun withTheAdSwitchOnSavingReachesTheHistoryThroughTheAdFallback() {
        // Touching Backend.server starts the shared backend and points the api host at it before
        // the screen asks for ads.
        Backend.server
        sp_mao.edit().putInt("health_all_ad_switch", 1).commit()
        try {
            val ac = addAc()
            ac.getViewBinding().stvSave.performClick()
            waitFor { shadowOf(ac).peekNextStartedActivity() != null }
            assertEquals(BloodPressureHistoryAc::class.java.name, shadowOf(ac).nextStartedActivity.component?.className)
            // Nothing was scrolled, so the saved reading is the default 110/70/70.
            assertEquals(listOf(110, 70, 70), stored().single().let { listOf(it.systolic, it.diastolic, it.pulse) })
        } finally {
            sp_mao.edit().putInt("health_all_ad_switch", 0).commit()
        }
    }

    @Test
    fun startsAtTheLastSavedReading() {
        add(142, 95, 80, 1_000L)
        val b = addAc().getViewBinding()
        // The pickers move to the last saved reading only after it is loaded off the main thread,
        // so the test waits for it.
        waitFor { b.pvSystolic.centerItem?.second == 142.0 }
        assertEquals(listOf(95.0, 80.0), listOf(b.pvDiastolic, b.pvPulse).map { it.centerItem?.second })
    }

    @Test
    fun diastolicAboveSystolicShowsToastAndSavesNothing() {
        val ac = addAc()
        val b = ac.getViewBinding()
        b.pvSystolic.scrollToPosition(150 - 20)
        // Diastolic 160 above systolic 150 must be refused with the systolic_higher_diastolic
        // toast.
        b.pvDiastolic.scrollToPosition(160 - 20)
        b.stvSave.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(ac.getString(R.string.systolic_higher_diastolic), (ShadowToast.getLatestToast().view as TextView).text.toString())
        // A short real wait gives any save started on another thread time to land before the store
        // is checked empty.
        Thread.sleep(200)
        assertTrue(stored().isEmpty())
    }

    @Test
    fun tipDialogListsTheSixLevels() {
        val ac = addAc()
        ac.getViewBinding().ivTip.performClick()
        ShadowLooper.idleMainLooper()
        val tip = ShadowDialog.getLatestDialog() as BloodPressureTipDia
        assertEquals(6, tip.mViewBind.rv.adapter?.itemCount)
    }

    @Test
    fun historyNewestFirstDeleteThroughConfirmDialogEndsEmpty() {
        add(100, 65, 70, 1_000L)
        add(190, 100, 90, 9_000L)
        val ac = historyAc()
        waitFor { ac.ada.itemCount == 2 }
        val rv = rows(ac)
        // Saved at 9000 and 1000 ms, so the 190 row comes first.
        assertEquals(listOf("190", "100"), (0..1).map { rowText(rv, it, R.id.tv_systolic) })
        // Each pass deletes the top row through its confirm dialog and waits until left rows
        // remain.
        for (left in 1 downTo 0) {
            rows(ac).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.siv_delete)!!.performClick()
            ShadowLooper.idleMainLooper()
            (ShadowDialog.getLatestDialog() as ConfirmDialog).mViewBind.stvConfirm.performClick()
            waitFor { ac.ada.itemCount == left }
        }
        assertTrue(stored().isEmpty())
        val b = ac.getViewBinding()
        // With no rows, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, b.llNull.visibility)
        assertEquals(View.GONE, b.rv.visibility)
    }
}
