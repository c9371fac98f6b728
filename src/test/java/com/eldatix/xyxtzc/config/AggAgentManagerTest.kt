package com.eldatix.xyxtzc.config

import LanmeNia.MainProcessChecker
import com.eldatix.xyxtzc.app.AppViewModel
import com.eldatix.xyxtzc.app.FzApp
import com.eldatix.xyxtzc.http.ApiHost
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import db.DbManager
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class AggAgentManagerTest {
    private var server: BackendServer? = null
    private val host = ApiHost.url

    @Before
    fun agree() {
        // each test boots a new FzApp, but the view-model factory (a process-wide singleton) and
        // the main-process check keep what they saw in an earlier test
        FzApp.appViewModel = AppViewModel(FzApp.instance)
        MainProcessChecker.initialized = false
        AppEnterConfig.getSp().edit().putBoolean("isAgreePrivacy", true).commit()
        AggAgentManager.initialized = false
    }

    @After
    fun stop() {
        server?.stop()
        ApiHost.url = host
        FzPref.getSp().edit().remove("report_info_unionid").commit()
    }

    private fun startServer(): BackendServer =
        BackendServer.start(0, null).also {
            server = it
            ApiHost.url = "http://127.0.0.1:${it.port()}/"
        }

    private fun activations(s: BackendServer): List<JsonObject> =
        JsonParser.parseString(s.stateJson()).asJsonObject.getAsJsonArray("activations").map { it.asJsonObject }

    private fun kept(status: Int) = DbManager.getInstance(FzApp.instance).database.rawQuery(
        "SELECT id FROM fail_request WHERE activeType = '1' AND failRetryStatus = ?", arrayOf(status.toString())).use { it.count }

    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(check())
    }

    @Test
    fun activationReportReachesTheServerAndFlushesTheUnionIdEvents() {
        val s = startServer()
        FzPref.getSp().edit().putString("report_info_unionid", "u-1").commit()
        AppEnterConfig.getSp().edit().putString("pendingReportUidChange", "onAfferGetUnionId").commit()

        AggAgentManager.reportAggEvent()

        // the start report, then (after its 200) the union-id report and the forced device report
        waitUntil { activations(s).map { it["activeType"].asString }.containsAll(listOf("1", "5", "6")) }
        val forced = activations(s).first { it["activeType"].asString == "6" }
        assertEquals("u-1", forced["union_id"].asString)
        assertEquals("30", forced["coid"].asString)
        assertTrue(forced.has("deviceModel"))
    }

    @Test
    fun reportThatCannotBeSentIsKeptAndSentOnALaterStart() {
        startServer().stop() // nothing answers on that port
        AggAgentManager.reportAggEvent()
        waitUntil { kept(1) > 0 }

        val s = startServer()
        AggAgentManager.reportAggEvent()

        waitUntil { activations(s).any { it.has("clientTime") } }
        waitUntil { kept(1) == 0 && kept(2) > 0 }
    }

    @Test
    fun reportAnsweredWithAServerErrorIsKeptForRetry() {
        val busy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        busy.createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
        busy.start()
        ApiHost.url = "http://127.0.0.1:${busy.address.port}/"
        try {
            AggAgentManager.reportAggEvent()
            waitUntil { kept(1) > 0 }
        } finally {
            busy.stop(0)
        }
    }
}
