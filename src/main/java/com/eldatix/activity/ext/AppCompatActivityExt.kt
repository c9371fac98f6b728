/*
 * Launches coroutines from an activity's lifecycleScope or from a given LifecycleCoroutineScope,
 * running the block inside try/catch/finally. A failure other than job cancellation goes to the
 * error callback if one is set, or else to handleUncaughtLaunchError, which logs it. The finally
 * callback then runs. Both launchers share this handling and differ only in how the dispatcher is
 * chosen.
 */
package com.eldatix.activity.ext

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private val mainHandler by lazy {
    Handler(Looper.getMainLooper())
}

// The fallback for a failed launch that has no error handler: the failure is only logged.
private fun handleUncaughtLaunchError(t: Throwable) {
    Log.w("launch", "coroutine failed without an error handler", t)
}

private val cacheMap by lazy {
    ConcurrentHashMap<Int, CoroutineScope>()
}

/**
 * 在lifecycleScope中 ,以指定的调度器启动协程 ,
 */
fun AppCompatActivity.launchInActivity(
    block: suspend CoroutineScope.() -> Unit,
    coroutineContext: CoroutineDispatcher
): Job {
    val error: ((Throwable) -> Unit)? = null
    val finallyBlock: (() -> Unit)? = null
    // The job belongs to the activity's lifecycle scope, so it is cancelled when the activity is
    // destroyed; the dispatcher passed by the caller picks the thread.
    return lifecycleScope.launch(coroutineContext) {
        try {
            block.invoke(this)
        } catch (t: Throwable) {
            val className = t.javaClass.toString()
            // javaClass.toString() gives text like "class
            // kotlinx.coroutines.JobCancellationException", so a case-insensitive contains matches
            // it, and cancellation from scope teardown is neither logged nor passed on.
            if (!className.contains("kotlinx.coroutines.JobCancellationException", true)) {
                // Without an error handler the shared fallback takes over
                val noHandler = when (error) {
                    // A null callback counts as missing, so with error left null the log fallback
                    // handles the failure.
                    null -> true
                    is List<*> -> error.isEmpty()
                    is Map<*, *> -> error.isEmpty()
                    else -> false
                }
                if (noHandler) {
                    handleUncaughtLaunchError(t)
                } else {
                    error?.invoke(t)
                }
            }
        } finally {
            // Runs whether the block finished, failed or was cancelled.
            finallyBlock?.invoke()
        }
    }
}

/**
 * 在 LifecycleCoroutineScope 中启动 Main 协程
 */
fun LifecycleCoroutineScope.launchInScope(block: suspend CoroutineScope.() -> Unit): Job {
    val error: ((Throwable) -> Unit)? = null
    val finallyBlock: (() -> Unit)? = null
    // The Main dispatcher makes the block start on the UI thread.
    return launch(Dispatchers.Main) {
        try {
            block.invoke(this)
        } catch (t: Throwable) {
            val className = t.javaClass.toString()
            if (!className.contains("kotlinx.coroutines.JobCancellationException", true)) {
                // Without an error handler the shared fallback takes over
                val noHandler = when (error) {
                    null -> true
                    is List<*> -> error.isEmpty()
                    is Map<*, *> -> error.isEmpty()
                    else -> false
                }
                if (noHandler) {
                    handleUncaughtLaunchError(t)
                } else {
                    error?.invoke(t)
                }
            }
        } finally {
            finallyBlock?.invoke()
        }
    }
}
