package com.eldatix.xyxtzc.ui.main

import androidx.lifecycle.Observer

/**
 * Observer adapter that calls its lambda with each changed value unchanged.
 */
class ChangeForwarderC(val function: (Any?) -> Unit) : Observer<Any?> {
   override fun onChanged(value:Any?) = function(value)
}
