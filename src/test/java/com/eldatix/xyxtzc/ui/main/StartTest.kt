/*
 * Drives the app's start under Robolectric against the shared server on 127.0.0.1. A first start
 * shows the privacy dialog, and refusing finishes the splash with no activity started. Agreeing
 * reaches MainAc with the agreement links, union id and device report taken from that server, and
 * a stored agreement skips the dialog. The home card follows what the heart-rate table holds. The
 * top-level waitFor keeps the main looper running while requests run elsewhere, and freshInstall
 * empties three preference stores before each start test. The offline class points the API host at
 * a port with nothing listening, so the start ends on a toast.
 */
package com.eldatix.xyxtzc.ui.main

import android.content.Intent
import com.eldatix.activity.ext.toCollectableFlow
import com.eldatix.xyxtzc.R
import com.eldatix.xyxtzc.app.FzApp
import com.eldatix.xyxtzc.config.AppEnterConfig
import com.eldatix.xyxtzc.config.FzPref
import com.eldatix.xyxtzc.http.ApiHost
import com.eldatix.xyxtzc.http.Backend
import com.eldatix.xyxtzc.http.sp_mao
import com.eldatix.xyxtzc.room.RoomUtil
import com.eldatix.xyxtzc.ui.heartrate.HeartRateVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

/** Lets the main looper run while the app's requests run on IO threads, until [done] or ~8 s. */
internal fun waitFor(done: () -> Boolean): Boolean {
    // The 160 rounds with 50 ms sleeps give the time bound. The check after the loop still counts
    // a condition that became true during the last sleep.
    repeat(160) {
        ShadowLooper.idleMainLooper()
        if (done()) return true
        Thread.sleep(50)
    }
    return done()
}

/** The app's preferences outlive one test through its lazy holders: each start test begins clean. */
internal fun freshInstall() {
    // commit writes synchronously, so the preferences are empty before the activity under test
    // reads them.
    AppEnterConfig.getSp().edit().clear().commit()
    FzPref.getSp().edit().clear().commit()
    sp_mao.edit().clear().commit()
}

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Evaluated only for its side effects, before the preferences are cleared and before any
        // activity is built.
        Backend.server
        freshInstall()
    }

    /**
     * Peeking does not consume the intent, so the same started activity can be checked several
     * times in one test.
     */
    private fun nextStarted(): Intent? = shadowOf(app).peekNextStartedActivity()

    @Test
    fun firstStartShowsThePrivacyDialogAndRefusingCloses() {
        // The application Robolectric built must be the app's own FzApp instance, or the static
        // state the app keeps would belong to another object.
        assertTrue(FzApp.instance === app)
        val splash = Robolectric.buildActivity(SplashAc::class.java).setup().get()
        // The dialog can appear after posted work has run, so the test polls rather than checking
        // once.
        assertTrue(waitFor { ShadowDialog.getLatestDialog() is PrivacyDialog })
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        dialog.mViewBind.stvCancle.performClick()
        assertTrue(waitFor { splash.isFinishing })
        assertFalse(AppEnterConfig.isPrivacyAgreed())
        assertNull(nextStarted())
    }

    @Test
    fun agreeingRunsTheStartThroughTheSplashAdToTheHomeScreen() {
        val server = Backend.server
        // The server is shared by every test, so the finally block puts this switch back to "0"
        // even when an assertion fails.
        server.set("switch.health_all_ad_switch", "1")
        try {
            val splash = Robolectric.buildActivity(SplashAc::class.java).setup().get()
            assertTrue(waitFor { ShadowDialog.getLatestDialog() is PrivacyDialog })
            (ShadowDialog.getLatestDialog() as PrivacyDialog).mViewBind.stvAgree.performClick()
            assertTrue(waitFor { nextStarted() != null })
            assertEquals(MainAc::class.java.name, nextStarted()!!.component!!.className)
            assertTrue(splash.isFinishing)
            assertTrue(AppEnterConfig.isPrivacyAgreed())
            // Each agreement link must begin with this server's address, which shows the app took
            // the links from this server's answer.
            val host = "http://127.0.0.1:${server.port()}/"
            val links = FzApp.appViewModel.agreement
            listOf(links.privacyUrl, links.serviceUrl, links.platformUrl).forEach { assertTrue(it, it.startsWith(host)) }
            // union id and device report reached the server
            assertTrue(FzPref.getSp().getString("report_info_unionid", "")!!.isNotEmpty())
            assertTrue(FzPref.getSp().getBoolean("reportDeviceInfoSucc", false))
        } finally {
            server.set("switch.health_all_ad_switch", "0")
        }
    }

    @Test
    fun aSecondStartSkipsThePrivacyDialog() {
        // Stores the same flag an earlier agreement would have left, so the splash starts as on a
        // second launch.
        AppEnterConfig.getSp().edit().putBoolean("isAgreePrivacy", true).commit()
        Robolectric.buildActivity(SplashAc::class.java).setup()
        assertTrue(waitFor { nextStarted() != null })
        assertEquals(MainAc::class.java.name, nextStarted()!!.component!!.className)
        assertFalse(ShadowDialog.getLatestDialog() is PrivacyDialog)
    }

    @Test
    fun homeCardsShowTheBlankTextThenTheReadingSavedWithItsEvent() {
        // Runs on an IO thread, off the main looper, and empties the heart-rate table so the first
        // card starts with no reading.
        runBlocking(Dispatchers.IO) { RoomUtil.getHeartRateDao().run { queryAll().forEach { delete(it) } } }
        val main = Robolectric.buildActivity(MainAc::class.java).setup().get()
        val blank = app.getString(R.string.na_data)
        val value = main.findViewById<android.widget.TextView>(R.id.tvValue1)!!
        assertTrue(waitFor { value.text.toString() == blank })
        // The add result, read as a flow, must give true. The card, already showing the blank
        // text, then has to change to 72 without the activity being rebuilt.
        assertTrue(runBlocking { HeartRateVM().add(72, System.currentTimeMillis()).toCollectableFlow().first() })
        assertTrue(waitFor { value.text.toString() == "72" })
        assertEquals(app.getString(R.string.app_name), main.findViewById<android.widget.TextView>(R.id.drawer_title)!!.text.toString())
    }
}

/**
 * With the server down the start ends on the network-error message. The app's clients keep the
 * host of their first request, so this class gets its own sandbox (the extra instrumented package
 * only sets its configuration apart) and its clients are built towards a closed port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["stub.backend"])
class StartOfflineTest {

    @Test
    fun aNetworkFailureShowsTheErrorAndEndsTheStart() {
        // Binding port 0 picks a free port, and use closes the socket at once, so requests go to
        // an address with nothing listening.
        ApiHost.url = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        freshInstall()
        AppEnterConfig.getSp().edit().putBoolean("isAgreePrivacy", true).commit()
        val splash = Robolectric.buildActivity(SplashAc::class.java).setup().get()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast())
        assertTrue(splash.isFinishing)
        // One more idle gives a late-posted start the chance to show up; none may appear after the
        // failure.
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }
}
