package com.eldatix.ad.raw

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.eldatix.xyxtzc.adui.SplashRawDialog
import com.eldatix.xyxtzc.http.Backend
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The ad flows with the server giving a placement and the SDK stand-ins showing no ad: each
 * reaches the app's own next step.
 */
@RunWith(RobolectricTestRunner::class)
class AdFlowsTest {

    private val server = Backend.server
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    // The ad settings come over loopback on an IO thread; the app's code resumes on the main looper.
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun splashWithNoAdDismissesAndTheStartGoesOn() {
        server.set("ad.xyxtzc_open_ad_kp_code", "10:887001")
        var dismissed = 0
        SplashRawDialog().apply {
            arguments = Bundle().apply { putBoolean("xieyi", false) }
            onDismiss = { dismissed++ }
        }.show(activity.supportFragmentManager, "splash-ac")
        waitFor { dismissed > 0 }
        assertEquals(1, dismissed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("splash-ac"))
    }

    @Test
    fun interstitialWithNoAdShowsNothing() {
        server.set("ad.xyxtzc_home_cp_start_code", "2:700001")
        var closed = 0
        val raw = InteractionAdRaw("xyxtzc_home_cp_start_code", activity).apply { loadCallback = { closed++ } }
        raw.loadAdAndShow()
        waitFor { raw.loadFailed[0] }
        assertTrue(raw.loadFailed[0])
        assertFalse(raw.loaded[0])
        assertEquals(0, closed)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun fullVideoWithNoAdRunsTheFallbackOnce() {
        server.set("ad.xyxtzc_bloodpressure_save_qp_video_code", "20:500001")
        val raw = FullVideoAdRaw("xyxtzc_bloodpressure_save_qp_video_code", activity)
        var fallback = 0
        var closed = 0
        // As AddBloodPressureAc does: preload on open, then after the save wait for it and show.
        val preload = activity.lifecycleScope.launch { raw.loadAdOnly() }
        activity.lifecycleScope.launch {
            preload.join()
            raw.onClosed = { closed++ }
            raw.onFallback = { fallback++ }
            raw.showAd()
        }
        waitFor { fallback > 0 }
        assertEquals(1, fallback)
        assertEquals(0, closed)
    }

    @Test
    fun fullVideoWithoutAdSettingsStillRunsTheFallback() {
        // The server refuses the request (bad signature), so no ad config can be had.
        server.set("signSecret", "not-the-app-secret")
        try {
            val raw = FullVideoAdRaw("xyxtzc_heartrate_result_qp_video_code", activity)
            var fallback = 0
            raw.onFallback = { fallback++ }
            raw.loadAdAndShow()
            waitFor { fallback > 0 }
            assertEquals(1, fallback)
        } finally {
            server.set("signSecret", "SIGN_SECRET_PLACEHOLDER")
        }
    }
}
