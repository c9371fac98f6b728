/*
 * Tests the heart rate flow end to end: MeasureHRAc fed synthetic camera frames, AddHeartRateAc
 * saving at a picked time, and HeartRateHistoryAc listing and deleting. Each simulated second
 * pushes 30 preview frames through the shadow camera and waits for the helper's executor after
 * each one. It then moves the main looper's clock on by one second so the ticker advances. The
 * helpers idle the looper with short real sleeps until a condition holds, since analysis and
 * storage run on other threads.
 */
package com.eldatix.xyxtzc.ui.heartrate

import android.Manifest
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.eldatix.xyxtzc.R
import com.eldatix.xyxtzc.widget.ConfirmDialog
import com.eldatix.xyxtzc.widget.SelectDayTimeDia
import com.eldatix.xyxtzc.widget.TipDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar
import kotlin.math.PI
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * The measuring ticker waits with delay() on Dispatchers.IO; the test JVM runs with
 * -Dkotlinx.coroutines.main.delay=true (pom.xml), so those waits follow the main looper's clock
 * and 30 measured seconds pass without waiting for them.
 */
@RunWith(RobolectricTestRunner::class)
class HeartRateTest {

    private val main = shadowOf(Looper.getMainLooper())

    /** Runs the main looper until [done] (real waits of a few ms while other threads work). */
    private fun until(done: () -> Boolean) {
        // Returns after 5 seconds even if done never held, so the caller's own checks decide the
        // outcome.
        val end = System.nanoTime() + 5_000_000_000L
        while (true) {
            main.idle()
            if (done() || System.nanoTime() > end) return
            Thread.sleep(2)
        }
    }

    private fun openMeasure(): Pair<MeasureHRAc, Camera> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val ac = Robolectric.buildActivity(MeasureHRAc::class.java).setup().get()
        main.idle() // the posted openCamera
        // The private camera field is read by reflection so the test can feed it frames; it must
        // already be previewing.
        val camera = MeasureHRAc::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(ac) as Camera
        assertTrue(shadowOf(camera).isPreviewing)
        return ac to camera
    }

    /** Until the measuring ticker, if it runs, has asked the main looper for its next second. */
    private fun tickerArmed(ac: MeasureHRAc) = until {
        // Done when no measuring job is active, or when the latest task scheduled on the main
        // looper lies over 500 ms ahead, which is taken as the ticker's pending one-second wait.
        ac.measureHelper.job?.isActive != true || main.lastScheduledTaskTime.toMillis() > SystemClock.uptimeMillis() + 500
    }

    /**
     * One second of 30 NV21 frames: a fingertip on the lit lens (bright, red, its brightness and
     * red-difference pulsing at [bpm]) or no finger (dim grey); then the clock moves on 1 s.
     */
    private fun second(ac: MeasureHRAc, camera: Camera, t: Int, bpm: Int?) {
        val size = camera.parameters.previewSize
        // An NV21 frame holds width × height luma bytes followed by half as many interleaved V,U
        // bytes, so its size is n × 3 / 2.
        val n = size.width * size.height
        for (i in 0 until 30) {
            // A sine of amplitude 6 at bpm/60 Hz, sampled at t + i/30 seconds. At 75 bpm it runs
            // at 1.25 Hz, peaking 0.2 s into each 0.8 s beat.
            val pulse = if (bpm == null) 0 else (6 * sin(2 * PI * bpm / 60 * (t + i / 30.0))).roundToInt()
            val frame = ByteArray(n * 3 / 2)
            // A finger gives luma 100 ± 6 with V at 180 ± 6 and U at 110, which is bright and red.
            // No finger gives luma 60 with neutral 128 chroma.
            frame.fill((if (bpm == null) 60 else 100 + pulse).toByte(), 0, n)
            for (k in n until frame.size step 2) {
                frame[k] = (if (bpm == null) 128 else 180 + pulse).toByte() // V
                frame[k + 1] = (if (bpm == null) 128 else 110).toByte() // U
            }
            shadowOf(camera).invokePreviewCallback(frame)
            // Blocks on an empty task submitted to the helper's executor, so frame work queued
            // ahead of it has run before the next frame is sent.
            ac.measureHelper.executor.submit {}.get()
        }
        tick(ac)
    }

    private fun tick(ac: MeasureHRAc) {
        tickerArmed(ac)
        // Checks that the ticker has scheduled its wait, moves the main clock one second, then
        // checks again, so the next second starts from a scheduled wait.
        main.idleFor(Duration.ofSeconds(1))
        tickerArmed(ac)
    }

    @Test
    fun aPulsingFingertipGivesItsRateAndOpensTheAddScreen() {
        val (ac, camera) = openMeasure()
        // 15 seconds of 75 bpm frames are half of the 30-second measurement, hence progress 50 and
        // an estimate near 75.
        for (t in 0 until 15) second(ac, camera, t, 75)
        main.idle()
        val binding = ac.getViewBinding()
        assertEquals(50, binding.cpProgress.progress)
        assertEquals(ac.getString(R.string.hold_stabilize), binding.tvState.text.toString())
        assertTrue(binding.tvMeasureHrNum.text.toString().toInt() in 65..85)

        // Seconds 15 to 30 complete the measurement; the screen then finishes and starts
        // AddHeartRateAc with the rate in HEART_RATE.
        for (t in 15 until 31) second(ac, camera, t, 75)
        until { ac.isFinishing }
        val next = shadowOf(ac).nextStartedActivity
        assertEquals(AddHeartRateAc::class.java.name, next.component!!.className)
        val bpm = next.getIntExtra("HEART_RATE", -1)
        assertTrue("measured $bpm", bpm in 70..80)
    }

    @Test
    fun aFingerLiftedForTheRestOfAMinuteShowsTheTimeoutTip() {
        val (ac, camera) = openMeasure()
        for (t in 0 until 3) second(ac, camera, t, 75)
        // One second without the finger switches the state text to the finger prompt.
        second(ac, camera, 3, null)
        assertEquals(ac.getString(R.string.finger_camera), ac.getViewBinding().tvState.text.toString())
        // Three measured seconds, one second without the finger and 56 idle ticks add up to the 60
        // seconds after which the timeout tip appears.
        repeat(56) { tick(ac) } // the finger stays off: the minute runs out
        until { ShadowDialog.getLatestDialog() is TipDialog }
        val tip = ShadowDialog.getLatestDialog() as TipDialog
        assertTrue(tip.isShowing)
        assertEquals(ac.getString(R.string.detection_timeout), tip.mViewBind.tvTitle.text.toString())
        assertEquals(ac.getString(R.string.retest), tip.mViewBind.stvBut.text.toString())
        tip.mViewBind.stvBut.performClick()
        // Retest closes the tip and keeps the measure screen open.
        assertTrue(!tip.isShowing && !ac.isFinishing)
    }

    @Test
    fun theHelpScreenOpensFromTheMeasureScreenAndWithoutTheCameraPermissionItCloses() {
        // Without the camera permission, the measure screen finishes at once.
        assertTrue(Robolectric.buildActivity(MeasureHRAc::class.java).setup().get().isFinishing)

        val (ac, _) = openMeasure()
        ac.getViewBinding().sllHowMeasure.performClick()
        val help = Robolectric.buildActivity(MeasureHRHelpAc::class.java, shadowOf(ac).nextStartedActivity).setup().get()
        help.findViewById<View>(R.id.iv_back)!!.performClick()
        assertTrue(help.isFinishing)
    }

    private fun add(heartRate: Int, time: Long): AddHeartRateAc {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddHeartRateAc::class.java)
            .putExtra("TIME_IN_MILLIS", time).putExtra("HEART_RATE", heartRate)
        return Robolectric.buildActivity(AddHeartRateAc::class.java, intent).setup().get()
    }

    @Test
    fun theReadingIsSavedAtThePickedTimeAndListedNewestFirst() {
        // Calendar months count from 0, so 4 is May. The screen shows 09:30, and position 11 on
        // the hour picker moves it to 11:30, two hours later.
        val time = Calendar.getInstance().apply { set(2024, 4, 6, 9, 30, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        val ac = add(74, time)
        assertEquals("74", ac.binding.tvHr.text.toString())
        assertEquals("09:30", ac.binding.tvTime.text.toString())
        ac.binding.clTime.performClick()
        main.idle()
        val dia = ShadowDialog.getLatestDialog() as SelectDayTimeDia
        dia.mViewBind.pvHour.scrollToPosition(11)
        dia.mViewBind.stvSave.performClick()
        assertEquals("11:30", ac.binding.tvTime.text.toString())
        ac.binding.stvSave.performClick()
        until { ac.isFinishing }

        // A second reading one day earlier (86,400,000 ms) must list after the first.
        val older = add(66, time - 86_400_000L)
        older.binding.stvSave.performClick()
        until { older.isFinishing }
        val history = Robolectric.buildActivity(HeartRateHistoryAc::class.java).setup().get()
        until { history.getViewBinding().rv.visibility == View.VISIBLE }
        val rows = (history.getViewBinding().rv.adapter as HeartRateHistoryAdapter).data
        assertEquals(listOf(74, 66), rows.map { it.heartRate })
        // the dialog keeps the seconds of the moment it is used
        assertTrue(rows[0].measureTime - (time + 2 * 3_600_000L) in 0 until 60_000)
    }

    @Test
    fun aRowIsDeletedThroughTheConfirmDialogAndMeasureAgainOpensTheCamera() {
        val added = add(70, 1_000_000L)
        added.binding.stvSave.performClick()
        until { added.isFinishing }
        val history = Robolectric.buildActivity(HeartRateHistoryAc::class.java).setup().get()
        val b = history.getViewBinding()
        until { b.rv.visibility == View.VISIBLE && b.rv.childCount == 1 }
        b.rv.getChildAt(0)!!.findViewById<View>(R.id.siv_delete)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertEquals(history.getString(R.string.delete_record), confirm.mViewBind.tvTitle.text.toString())
        confirm.mViewBind.stvConfirm.performClick()
        until { b.llNull.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.rv.visibility)
        assertEquals(0, (b.rv.adapter as HeartRateHistoryAdapter).itemCount)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        b.ivMeasure.performClick()
        assertEquals(MeasureHRAc::class.java.name, shadowOf(history).nextStartedActivity.component!!.className)
    }
}
