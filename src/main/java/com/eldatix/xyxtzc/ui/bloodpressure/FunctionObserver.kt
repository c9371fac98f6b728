/*
 * Forwards each observed value, null included, unchanged to the wrapped callback.
 */
package com.eldatix.xyxtzc.ui.bloodpressure

import callback.ActivityCallback
import androidx.lifecycle.Observer

class FunctionObserver(val callback: ActivityCallback<Any?, Unit>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
