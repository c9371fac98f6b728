/*
 * Lifecycle observer that dismisses the shared loading dialog through dismissLoading when its
 * owner is destroyed.
 */
package com.eldatix.activity.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LoadDismissObserver : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) dismissLoading()
    }
}
