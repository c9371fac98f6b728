/*
 * Wraps a plain lambda as a LiveData Observer and passes each changed value straight to it.
 */
package com.eldatix.xyxtzc.ui.bloodsugar

import androidx.lifecycle.Observer

class FunctionObserver(val function: (Any?) -> Unit): Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
