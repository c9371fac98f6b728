/*
 * Carries the source channel and first link time returned inside ChannelAndTimeResult.
 */
package com.eldatix.xyxtzc.http

data class ChannelAndTimeData(
    val sourceChannel: String = "",
    val firstLinkTime: Long = 0,
)
