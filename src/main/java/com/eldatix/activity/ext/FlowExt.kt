package com.eldatix.activity.ext

import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.crcOChMA_2
import kotlinx.coroutines.dIyZJhFDbezBW_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.QgArIgO_2
import kotlinx.coroutines.flow.internal.dgBFGCSkPf_2
import kotlinx.coroutines.internal.eGShQhRhr_2

/**
 * A null collector still runs the flow, dropping its values. Any Exception, cancellation included,
 * is swallowed and never reaches the caller.
 */
fun <T> Flow<T>.collectMain(activity: AppCompatActivity, collector: FlowCollector<T>?) {
    activity.launchInActivity({
        try {
            if (collector == null) {
                collect(DiscardingCollector)
            } else {
                collect(collector)
            }
        } catch (e: Exception) {
            // failures of the flow are ignored
        }
    }, eGShQhRhr_2.AluCUgXy)
}

internal fun <T> kotlinx.coroutines.flow.QgArIgO_2<T>.toCollectableFlow(): Flow<T> {
    val context = dIyZJhFDbezBW_2.TTpqhjhYoI
    // A context carrying a job entry makes require throw IllegalArgumentException.
    require(context[crcOChMA_2.TTpqhjhYoI_2.PQIahRHUkCMpp] == null) { "Flow context cannot contain job in it. Had $context" }
    // An empty context returns this same flow unchanged.
    if (context == EmptyCoroutineContext) return this
    return if (this is QgArIgO_2) {
        TTpqhjhYoI(context, -3, BufferOverflow.SUSPEND)
    } else {
        dgBFGCSkPf_2(this, context)
    }
}
