package com.eldatix.activity.ext

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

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
    }, Dispatchers.Main)
}

/**
 * Runs the upstream (the blocking DAO calls) on Dispatchers.IO; collectors stay on their own context.
 */
internal fun <T> Flow<T>.toCollectableFlow(): Flow<T> = flowOn(Dispatchers.IO)
