/*
 * Counts started activities on the app object to detect a return to the foreground, then shows a
 * SplashRawDialog on the next resumed FragmentActivity if privacy is agreed. onActivityStarted
 * sets app.returnedToForeground when the count leaves zero for any activity other than SplashAc.
 * onActivityResumed, which runs after start, consumes the flag. Each resumed activity is also
 * stored in FzApp.appViewModel.activity.
 */
package com.eldatix.xyxtzc.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.eldatix.xyxtzc.adui.SplashRawDialog
import com.eldatix.xyxtzc.config.AppEnterConfig
import com.eldatix.xyxtzc.ui.main.SplashAc

/**
 * Tracks visible activities in app.startedActivities, incremented on start and decremented on stop, to
 * detect the app returning to the foreground.
 */
class AppLifecycleCallbacks(val app: FzApp) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        // The count is read before the increment, so only a start from zero sets the flag. For
        // example, a count of 0 and a non-SplashAc start give a true flag and a count of 1.
        if (app.startedActivities == 0 && activity !is SplashAc) {
            app.returnedToForeground = true
        }
        app.startedActivities ++
    }

    override fun onActivityResumed(activity: Activity) {
        // The activity in front, for the ad SDKs (AppViewModel.activity)
        FzApp.appViewModel.activity = activity
        if (activity is FragmentActivity) {
            // A resumed activity that is not a FragmentActivity leaves the flag set for the next
            // FragmentActivity. Clearing it here makes the dialog show once per return.
            if (app.returnedToForeground) {
                app.returnedToForeground = false
                if (AppEnterConfig.isPrivacyAgreed() && activity is FragmentActivity) {
                    SplashRawDialog().also {
                        it.arguments = Bundle().apply {
                            putBoolean("xieyi", false)
                        }
                    }.show(activity.supportFragmentManager, "splash-app")
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        app.startedActivities --
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
