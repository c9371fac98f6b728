/*
 * Tests isSwitchOpen and adCodeToAdConfig against values set in the shared backend. A switch's
 * answer is kept in sp_mao under its name, with its request time under name_request_time. A change
 * on the server is seen only once that time is older than CACHE_TIME.
 */
package com.eldatix.xyxtzc.http

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaoApiTest {

    @Test
    fun adSwitchIsReadAndKeptForHalfAnHour() {
        val server = Backend.server
        val name = "health_all_ad_switch"
        server.set("switch.$name", "1")
        assertEquals(true, runBlocking { isSwitchOpen(name) })
        assertEquals(1, sp_mao.getInt(name, 0))

        // switched off on the server: the cached answer holds for 30 minutes, then it is asked again
        server.set("switch.$name", "0")
        assertEquals(true, runBlocking { isSwitchOpen(name) })
        // Backdating the stored request time by CACHE_TIME plus 1 ms makes the cache stale without
        // waiting.
        sp_mao.edit().putLong("${name}_request_time", System.currentTimeMillis() - CACHE_TIME - 1).apply()
        assertEquals(false, runBlocking { isSwitchOpen(name) })
        assertEquals(0, sp_mao.getInt(name, 1))
    }

    @Test
    fun adConfigOfAPlacementGivesItsSdkAndSlot() {
        // The ad code is given as resource:adsId and read back as detail.resource 10 and the first
        // commonSwitch entry's adsId.
        Backend.server.set("ad.test_splash_code", "10:887766")
        val conf = runBlocking { adCodeToAdConfig("test_splash_code", CoroutineScope(Dispatchers.IO)) }!!
        assertEquals(10, conf.detail!!.resource)
        assertEquals("887766", conf.detail!!.commonSwitch!![0].adsId)
    }
}
