/*
 * Round-trips readings through the view models' storage flows. Heart rates saved out of time order
 * come back newest first, and MainVM's last-reading query follows each delete down to null. A
 * heart-rate delete also sets the app view model's deleteHrLiveData. Blood pressure and sugar
 * readings are saved, read back field by field and deleted the same way.
 */
package com.eldatix.xyxtzc.room

import android.os.Looper
import com.eldatix.activity.ext.toCollectableFlow
import com.eldatix.xyxtzc.app.FzApp
import com.eldatix.xyxtzc.ui.bloodpressure.BloodPressureVM
import com.eldatix.xyxtzc.ui.bloodsugar.BloodSugarVM
import com.eldatix.xyxtzc.ui.heartrate.HeartRateVM
import com.eldatix.xyxtzc.ui.main.MainVM
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecordsStorageTest {

    @Test
    fun savesListsNewestFirstAndDeletes() = runBlocking {
        val vm = HeartRateVM()
        val home = MainVM()
        assertTrue(vm.add(70, 1_000L).toCollectableFlow().first())
        assertTrue(vm.add(90, 3_000L).toCollectableFlow().first())
        // Saved at 1000, 3000 and 2000 ms, so the query must sort by time rather than keep
        // insertion order: 90, 80, 70.
        assertTrue(vm.add(80, 2_000L).toCollectableFlow().first())

        val all = vm.queryAll().toCollectableFlow().first()
        assertEquals(listOf(90, 80, 70), all.map { it.heartRate })
        assertEquals(90, home.queryHRLast().toCollectableFlow().first()?.heartRate)

        assertTrue(vm.delete(all[0]).first())
        assertEquals(80, home.queryHRLast().toCollectableFlow().first()?.heartRate)
        // Runs pending main-looper work so the deletion flag is visible before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, FzApp.appViewModel.deleteHrLiveData.value)

        vm.delete(all[1]).first()
        vm.delete(all[2]).first()
        assertNull(home.queryHRLast().toCollectableFlow().first())
    }

    @Test
    fun bloodPressureAndSugarRoundTrip() = runBlocking {
        val bp = BloodPressureVM()
        val bs = BloodSugarVM()
        val home = MainVM()
        assertTrue(bp.add(128, 82, 66, 5_000L).toCollectableFlow().first())
        assertTrue(bs.add(5.4, 6_000L).first())

        val pressure = home.queryBPLast().toCollectableFlow().first()!!
        // Comparing with a copy that holds the expected values checks those four fields and
        // ignores every other field.
        assertEquals(pressure.copy(systolic = 128, diastolic = 82, pulse = 66, measureTime = 5_000L), pressure)
        val sugar = bs.queryAll().first().single().first
        assertEquals(5.4, sugar.mmol, 0.0)

        assertTrue(bp.delete(pressure).first())
        assertTrue(bs.delete(sugar).first())
        assertNull(home.queryBPLast().toCollectableFlow().first())
        assertNull(bs.queryLast().first())
    }
}
