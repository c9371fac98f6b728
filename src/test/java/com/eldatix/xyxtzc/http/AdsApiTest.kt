/*
 * Checks that reportAd, which returns without waiting for the request, posts an ad event to the
 * shared test backend. The test reads the event back from the server's adLog and checks the
 * advertiser id, a title containing non-ASCII text, & and =, and the common channel and coid
 * fields.
 */
package com.eldatix.xyxtzc.http

import com.google.gson.JsonParser
import device.info.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsApiTest {

    @Test
    fun adEventIsLoggedWithTheCommonFormFields() {
        val server = Backend.server
        reportAd("splash_pos", 3, "887766", 10, 1, 1, "标题 & 1=1", null, "5.1") // fire and forget
        var log = JsonParser.parseString(server.stateJson()).asJsonObject.getAsJsonArray("adLog")
        // The report goes out on another thread, so the log is polled up to 300 times, 100 ms
        // apart, for about 30 seconds; if the log is still empty, last() throws.
        for (i in 0 until 300) {
            if (log.size() > 0) break
            Thread.sleep(100)
            log = JsonParser.parseString(server.stateJson()).asJsonObject.getAsJsonArray("adLog")
        }
        val entry = log.last().asJsonObject
        assertEquals("887766", entry["adverID"].asString)
        assertEquals("标题 & 1=1", entry["title"].asString)
        // the common fields are added with addEncoded: they must arrive as they were
        assertEquals(DeviceInfo.getChannel(), entry["channel"].asString)
        assertEquals(DeviceInfo.getSdkVersion(), entry["coid"].asString)
    }
}
