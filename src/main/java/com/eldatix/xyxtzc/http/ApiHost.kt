package com.eldatix.xyxtzc.http

/**
 * The one host setting: when set (e.g. "http://127.0.0.1:8080/"), every backend client calls it
 * instead of its own host. Null keeps each client's own host. Set it before the first request.
 */
object ApiHost {
    @JvmField
    var url: String? = null
}
