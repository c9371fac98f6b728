/*
 * Adapts a lambda into a LiveData observer, forwarding each value unchanged.
 */
package com.eldatix.xyxtzc.ui.main

import androidx.lifecycle.Observer

class ActionObserver(val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }
}
