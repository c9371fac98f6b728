/*
 * Wraps a Kotlin function as a Runnable so it can be passed to runOnUiThread.
 */
package com.eldatix.xyxtzc.ui.heartrate

class InvokeRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action.invoke()
    }
}
