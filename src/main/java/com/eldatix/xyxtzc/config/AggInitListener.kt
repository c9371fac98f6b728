/*
 * Marks AggAgentManager initialized when ActivateManager completes, then runs and drops the cached
 * send closure; failure and success do nothing.
 */
package com.eldatix.xyxtzc.config

import LanmeNia.HandleListener

import kotlin.jvm.internal.Ref

internal class AggInitListener(private val initCallbackRef: Ref.ObjectRef<(() -> Unit)?>) : HandleListener {
    override fun onComplete() {
        AggAgentManager.initialized = true
        initCallbackRef.element?.invoke()
        initCallbackRef.element = null
    }

    override fun onFailure() {}

    override fun onSuccess() {}
}
