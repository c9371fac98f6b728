/*
 * Wraps the channel reply; data is nullable, so callers must handle its absence.
 */
package com.eldatix.xyxtzc.http

data class ChannelAndTimeResult(
    val status: Int = 200,
    val statusText: String = "",
    val data: ChannelAndTimeData?
)
