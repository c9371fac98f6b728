/*
 * Shared OkHttp logging interceptor at BASIC level whose logger drops every message, so nothing is
 * printed.
 */
package com.eldatix.xyxtzc.http.interceptor

import okhttp3.logging.HttpLoggingInterceptor

val logInterceptor: HttpLoggingInterceptor =
    HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            // Log output is discarded.
        }
    }).apply {
        level = HttpLoggingInterceptor.Level.BASIC
    }
