/*
 * Holds the single ChannelApi, created on first read with the application instance as context.
 */
package com.eldatix.xyxtzc.http

import com.eldatix.xyxtzc.app.FzApp

val channelApi: ChannelApi by lazy {
    ChannelApi.create(FzApp.Accessors.instance)
}
