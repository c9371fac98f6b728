package com.eldatix.xyxtzc.http

import stub.backend.BackendServer

/**
 * One backend stand-in for all tests of a Robolectric sandbox (the api clients are built once and
 * keep the host they were built with): on a free port, with the host setting pointed at it.
 */
object Backend {
    val server: BackendServer by lazy {
        BackendServer.start(0, null).also { ApiHost.url = "http://127.0.0.1:${it.port()}/" }
    }
}
