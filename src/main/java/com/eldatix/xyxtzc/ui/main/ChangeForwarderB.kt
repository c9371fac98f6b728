/*
 * Adapts a lambda to a lifecycle Observer, handing each update over.
 */
package com.eldatix.xyxtzc.ui.main

import androidx.lifecycle.Observer

/**
 * Wraps the callback so onChanged simply passes the value through.
 */
class ChangeForwarderB(val function: (Any?) -> Unit) : Observer<Any?> {
   override fun onChanged(value:Any?) = function(value)
}
