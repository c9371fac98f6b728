/*
 * Holds a numeric status and its text, which default to 0 and an empty string.
 */
package com.eldatix.xyxtzc.http

class MaoBean (

    var status: Int = 0,
    var statusText: String = ""
)
