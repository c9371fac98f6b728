package com.eldatix.xyxtzc.app

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.eldatix.xyxtzc.adui.SplashRawDialog
import com.eldatix.xyxtzc.config.AppEnterConfig
import com.eldatix.xyxtzc.http.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HotStartSplashTest {

    @Test
    fun returnToForegroundShowsTheSplashDialogWhichClosesWithNoAd() {
        Backend.server.set("ad.xyxtzc_open_ad_kp_code", "15:300001")
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        assertSame(activity, FzApp.appViewModel.activity)
        AppEnterConfig.getSp().edit().putBoolean("isAgreePrivacy", true).commit()
        var shown = 0
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is SplashRawDialog) shown++
            }
        }, false)

        // to the background and back
        controller.pause().stop()
        controller.start().resume()

        val fm = activity.supportFragmentManager
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while ((shown == 0 || fm.findFragmentByTag("splash-app") != null) && System.currentTimeMillis() < end)
        assertEquals(1, shown)
        assertNull(fm.findFragmentByTag("splash-app"))
        assertFalse(activity.isFinishing)
    }
}
