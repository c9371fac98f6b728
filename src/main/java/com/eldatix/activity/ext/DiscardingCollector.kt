/*
 * Flow collector that drops every value it receives, ignoring their contents.
 */
package com.eldatix.activity.ext

import kotlinx.coroutines.flow.FlowCollector

internal object DiscardingCollector : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		// discard
	}
}
