/*
 * Observes lifecycle events and ignores all but ON_DESTROY, on which it throws a
 * NullPointerException out of onStateChanged.
 */
package com.eldatix.activity.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class RegisterResultObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_DESTROY == event) {
            throw NullPointerException()
        }
    }
}
