/*
 * Turns a lambda into a lifecycle Observer that forwards every changed value.
 */
package com.eldatix.xyxtzc.ui.main

import androidx.lifecycle.Observer

class ChangeForwarderA(val function: (Any?) -> Unit) : Observer<Any?> {
   override fun onChanged(value:Any?) = function(value)
}
