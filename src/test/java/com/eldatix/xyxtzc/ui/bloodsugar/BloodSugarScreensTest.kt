/*
 * Drives the blood sugar add and history screens, with real storage through BloodSugarVM. It
 * covers the picker's start value, the rating for the picked value and saving at a picked date. It
 * also covers the full-screen ad path with the switch on, the six-level tip list and deletion
 * through the confirm dialog. Readings are cleared before each test and the ad switch key is
 * removed after it.
 */
package com.eldatix.xyxtzc.ui.bloodsugar

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.eldatix.xyxtzc.R
import com.eldatix.xyxtzc.http.Backend
import com.eldatix.xyxtzc.http.sp_mao
import com.eldatix.xyxtzc.utils.AppUtil
import com.eldatix.xyxtzc.widget.ConfirmDialog
import com.eldatix.xyxtzc.widget.SelectDayTimeDia
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BloodSugarScreensTest {

    private val vm = BloodSugarVM()

    @Before
    fun clearReadings() = runBlocking {
        // The first item of each pair is the stored reading; every one is deleted so a test's
        // single() sees only its own save.
        vm.queryAll().first().forEach { vm.delete(it.first).first() }
    }

    @After
    fun adSwitchOff() {
        sp_mao.edit().remove("health_all_ad_switch").commit()
    }

    /** Room runs on IO threads: idle the main looper until [done], a few seconds at most. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 100 rounds, 30 ms apart, for about three seconds; after that, the final assert
        // fails the test if done never held.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(30)
        }
        assertTrue(done())
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun pickerStartsAtTheLastReadingAndRatesThePickedValue() {
        runBlocking { vm.add(5.6, 1_000L).first() }
        val ac = Robolectric.buildActivity(AddBloodSugarAc::class.java).setup().get()
        // The picker moves to the last reading, 5.6, once it is loaded, and 5.6 rates as level 4.
        waitFor { ac.binding.pvDiastolic.centerItem?.first == "5.6" }
        assertEquals(ac.getString(R.string.bs_level_4_title), ac.binding.tvRatingTitle.text.toString())

        // The picker steps by 0.1 from 1.0, so position 64 is 1.0 + 64 × 0.1 = 7.4, which rates as
        // level 6.
        ac.binding.pvDiastolic.scrollToPosition(64)
        assertEquals("7.4", ac.binding.pvDiastolic.centerItem?.first)
        assertEquals(ac.getString(R.string.bs_level_6_title), ac.binding.tvRatingTitle.text.toString())
        assertEquals(ac.getString(R.string.bs_level_6_content), ac.binding.tvRatingContent.text.toString())
    }

    @Test
    fun savesAtThePickedDateThenTheHistoryShowsItWithItsLevel() {
        val ac = Robolectric.buildActivity(AddBloodSugarAc::class.java).setup().get()
        // With no saved reading the picker starts at 4.5; position 46 is 1.0 + 4.6 = 5.6.
        waitFor { ac.binding.pvDiastolic.centerItem?.first == "4.5" }
        ac.binding.pvDiastolic.scrollToPosition(46)

        ac.binding.clTime.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val timeDia = ShadowDialog.getLatestDialog() as SelectDayTimeDia
        // The year picker starts at 1950, so position 70 is 2020.
        timeDia.mViewBind.pvYear.scrollToPosition(2020 - 1950)
        timeDia.mViewBind.stvSave.performClick()
        assertEquals("2020", ac.binding.tvYear.text.toString())

        ac.binding.stvSave.performClick()
        waitFor { shadowOf(ac).peekNextStartedActivity() != null }
        assertEquals(BloodSugarHistoryAc::class.java.name, shadowOf(ac).nextStartedActivity.component!!.className)
        val saved = runBlocking { vm.queryAll().first() }.single().first
        assertEquals(5.6, saved.mmol, 1e-9)
        assertEquals(2020, Calendar.getInstance().apply { timeInMillis = saved.measureTime }.get(Calendar.YEAR))

        val history = Robolectric.buildActivity(BloodSugarHistoryAc::class.java).setup().get()
        val rv = history.getViewBinding().rv
        // Rows load off the main thread, so the test waits until the list is visible and has its
        // one row.
        waitFor { rv.visibility == View.VISIBLE && rv.childCount == 1 }
        val row = rv.getChildAt(0)
        assertEquals("5.6", text(row, R.id.tv_mmol))
        assertEquals("mmol/L", text(row, R.id.tvUnit))
        assertEquals(ac.getString(R.string.bs_level_4_title), text(row, R.id.tv_rating_title))
        assertTrue(text(row, R.id.tv_date).contains("2020"))
    }

    @Test
    fun withTheAdSwitchOnSavingOpensTheHistoryAfterTheFullScreenAdFallsBack() {
        // Touching Backend.server starts the shared backend and points the api host at it before
        // the screen requests an ad.
        Backend.server
        sp_mao.edit().putInt("health_all_ad_switch", 1).commit()
        val ac = Robolectric.buildActivity(AddBloodSugarAc::class.java).setup().get()
        waitFor { ac.binding.pvDiastolic.centerItem?.first == "4.5" }
        ac.binding.stvSave.performClick()
        waitFor { shadowOf(ac).peekNextStartedActivity() != null }
        assertEquals(BloodSugarHistoryAc::class.java.name, shadowOf(ac).nextStartedActivity.component!!.className)
        // The default 4.5 is what gets saved, once the ad has fallen back and the history has
        // opened.
        assertEquals(4.5, runBlocking { vm.queryAll().first() }.single().first.mmol, 1e-9)
    }

    @Test
    fun tipDialogListsTheSixLevels() {
        val ac = Robolectric.buildActivity(AddBloodSugarAc::class.java).setup().get()
        ac.binding.ivTip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rv = (ShadowDialog.getLatestDialog() as BloodSugarTipDia).mViewBind.rv
        // Measured unbounded and laid out 4000 px tall so all six rows become children; their
        // titles must follow AppUtil.bsLevels in order.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        assertEquals(6, rv.adapter!!.itemCount)
        assertEquals((1..6).map { ac.getString(AppUtil.bsLevels[it - 1].titleRes) },
            (0 until rv.childCount).map { text(rv.getChildAt(it), R.id.tv_title) })
    }

    @Test
    fun historyListsNewestFirstAndDeletesThroughTheConfirmDialogDownToTheEmptyView() {
        runBlocking { vm.add(5.6, 1_000L).first(); vm.add(7.4, 2_000L).first() }
        val ac = Robolectric.buildActivity(BloodSugarHistoryAc::class.java).setup().get()
        val rv = ac.getViewBinding().rv
        waitFor { rv.childCount == 2 }
        // 7.4, saved at 2000 ms, lists before 5.6, saved at 1000 ms.
        assertEquals(listOf("7.4", "5.6"), (0..1).map { text(rv.getChildAt(it), R.id.tv_mmol) })

        // Each pass deletes the top row and waits for the adapter to hold 1 item, then 0.
        repeat(2) {
            rv.getChildAt(0).findViewById<View>(R.id.siv_delete)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as ConfirmDialog).mViewBind.stvConfirm.performClick()
            waitFor { rv.adapter!!.itemCount == 1 - it }
        }
        assertEquals(View.VISIBLE, ac.getViewBinding().llNull.visibility)
        assertEquals(View.GONE, ac.getViewBinding().rv.visibility)
        assertTrue(runBlocking { vm.queryAll().first() }.isEmpty())
    }
}
