package com.eldatix.xyxtzc.app

import android.content.Context
import androidx.lifecycle.ViewModelProvider

/**
 * The application. The app's screens, settings and requests reach it through the companion.
 */
class FzApp : BaseApp() {

    // Visible activities, and whether the app just came back to the foreground (AppLifecycleCallbacks)
    var startedActivities = 0
    var returnedToForeground = false

    override fun onCreate() {
        instance = this
        super.onCreate()
        viewModelFactory = ViewModelProvider.AndroidViewModelFactory(this)
        appViewModel = viewModelFactory.create(AppViewModel::class.java)
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks(this))
    }

    companion object Accessors {
        @JvmStatic
        lateinit var instance: FzApp

        @JvmStatic
        lateinit var appViewModel: AppViewModel

        @JvmStatic
        val app: FzApp get() = instance

        @JvmStatic
        fun getContext(): Context = instance
    }
}
