/*
 * Runs one timed heart-rate measurement. Camera frames are copied and queued on a single-thread
 * executor, while a coroutine ticks once a second and advances progress only while state is 2. All
 * callbacks are posted to the main thread through runOnUi. A measurement starts when setState(2)
 * is called while measuring is false. It ends after 30 counted seconds or after 60 ticks. Result
 * pairs send code 1 at the start, 3 with the rate on success, 2 with 1 on timeout, and 2 with 2
 * for a rate outside the allowed range.
 */
package com.eldatix.xyxtzc.ui.heartrate

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.eldatix.activity.ext.CoroutineUtils
import com.eldatix.activity.ext.launchInActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MessureHR(activity: MeasureHRAc) {
    var resultCallback: ((Pair<Int, Int?>) -> Unit)? = null
    var progressCallback: ((Int) -> Unit)? = null
    var heartRateCallback: ((Int) -> Unit)? = null
    var stateListener: ((Int) -> Unit)? = null
    var measuring = false
    var elapsedSeconds = 0
    var lastRedValue = -1
    var frameCount = 0
    @JvmField
    var state = 0
    /**
     * One worker thread processes queued frames in the order they arrive.
     */
    var executor: ExecutorService = Executors.newSingleThreadExecutor()
    var job: Job? = null
    var missedFrameCount = 0
    val activity: AppCompatActivity

    init {
        this.activity = activity
    }

    fun runOnUi(action: () -> Unit) {
        // On the main thread the action runs at once; otherwise it is posted.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            action()
        } else {
            activity.runOnUiThread(InvokeRunnable(action))
        }
    }

    fun processFrame(yuv: ByteArray, height: Int, width: Int) {
        // The copy keeps the queued task's bytes unchanged even if the caller later reuses its
        // array.
        executor.execute(YuvHeartRateTask(this, yuv.clone(), width, height))
    }

    fun setState(newState: Int) {
        if (state == newState) return
        state = newState
        if (newState == 2 && !measuring) {
            measuring = true
            HeartRateCalculator.samples.clear()
            HeartRateCalculator.buffer.clear()
            lastRedValue = -1
            frameCount = 0
            // This nested call leaves state at 0 right after a start, so seconds only count once a
            // later setState(2) arrives. That later call skips this block, because measuring is
            // already true, and only notifies the listener.
            setState(0)
            elapsedSeconds = 0
            runOnUi { progressCallback?.invoke(0) }
            job?.cancel()
            runOnUi { runCatching { resultCallback?.invoke(Pair(1, null)) } }
            // Ticks once per second for up to 60 seconds; a reading completes after 30 measured seconds.
            job = activity.launchInActivity({
                for (i in 1..60) {
                    delay(1000)
                    CoroutineUtils.ensureLoaded()
                    // This is reached only if 30 seconds in state 2 did not add up first, because
                    // the reset at 30 seconds cancels this job.
                    if (i == 60) {
                        CoroutineUtils.ensureLoaded()
                        runOnUi { runCatching { resultCallback?.invoke(Pair(2, 1)) } }
                        if (measuring) {
                            measuring = false
                            reset()
                            CoroutineUtils.ensureLoaded()
                        }
                    } else if (state == 2) {
                        val newElapsed = elapsedSeconds + 1
                        elapsedSeconds = newElapsed
                        // For example, 6 seconds gives 20, so interim rates are computed on the
                        // even seconds 6 to 28.
                        val progress = (newElapsed * 100.0f / 30).toInt()
                        if (progress in 20..99 && newElapsed % 2 == 0) {
                            val snapshot = HeartRateCalculator.buffer
                            snapshot.clear()
                            snapshot.addAll(HeartRateCalculator.samples)
                            var hr = HeartRateCalculator.computeHeartRate(newElapsed, snapshot)
                            // Interim rates outside 40 to 200, including the failure value 0, are
                            // not passed on.
                            if (hr < 40 || hr > 200) hr = -1
                            if (hr != -1) {
                                runOnUi { heartRateCallback?.invoke(hr) }
                            }
                        }
                        runOnUi { progressCallback?.invoke(progress) }
                        if (elapsedSeconds == 30) {
                            CoroutineUtils.ensureLoaded()
                            if (measuring) {
                                measuring = false
                                val result = HeartRateCalculator.computeHeartRate(30, HeartRateCalculator.samples)
                                reset()
                                CoroutineUtils.ensureLoaded()
                                if (result < 40 || result > 200) {
                                    runOnUi { runCatching { resultCallback?.invoke(Pair(2, 2)) } }
                                } else {
                                    runOnUi { runCatching { resultCallback?.invoke(Pair(3, result)) } }
                                }
                            }
                        }
                    }
                }
            }, Dispatchers.IO)
            CoroutineUtils.ensureLoaded()
        }
        val current = state
        // Only states 1 and 2 reach the listener; state 0 never does.
        if (current == 1 || current == 2) {
            if (stateListener != null) {
                runOnUi { stateListener?.invoke(current) }
            }
        }
    }

    /**
     * When it is called from inside the ticking job, it cancels that job as well, so the loop ends
     * at its next delay.
     */
    fun reset() {
        lastRedValue = -1
        frameCount = 0
        setState(0)
        job?.cancel()
        // shutdownNow drops queued frames and leaves the executor unusable, so a new one replaces
        // it first: frames that the camera keeps sending meanwhile go to the new one.
        val old = executor
        executor = Executors.newSingleThreadExecutor()
        runCatching { old.shutdownNow() }
    }
}
