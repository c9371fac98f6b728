/*
 * Sets the privacy link in the shared backend's settings, then checks that
 * agreementApi.agreement() answers with status 200, that link and the server's default service
 * link, both on the backend's port.
 */
package com.eldatix.xyxtzc.http

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AgreementApiTest {

    @Test
    fun agreementLinksComeFromTheServersSettings() {
        val server = Backend.server
        server.set("agreement.privacyUrl", "http://127.0.0.1:${server.port()}/privacy-v2")
        val bean = runBlocking { agreementApi.agreement() }
        assertEquals(200, bean.status)
        assertEquals("http://127.0.0.1:${server.port()}/privacy-v2", bean.privacyUrl)
        assertEquals("http://127.0.0.1:${server.port()}/agreement/service", bean.serviceUrl)
    }
}
