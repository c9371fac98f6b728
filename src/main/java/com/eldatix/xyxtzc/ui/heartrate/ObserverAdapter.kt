/*
 * Adapts a Kotlin function to a LiveData Observer by passing each changed value straight to it.
 */
package com.eldatix.xyxtzc.ui.heartrate

import androidx.lifecycle.Observer

class ObserverAdapter(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
