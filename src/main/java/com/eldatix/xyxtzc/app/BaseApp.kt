/*
 * Keeps the application, its context, a stored privacy-consent flag and an activity lifecycle
 * tracker in companion properties so other code can reach them statically. onCreate sets all of
 * them: consent is read from preferences before super.onCreate, defaulting to false when the
 * preferences object or key is absent, and the tracker is built and registered afterwards.
 */
package com.eldatix.xyxtzc.app

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.multidex.MultiDexApplication
import app.info.ActivityLifecycleTracker as ActivityStackHelper
import com.eldatix.xyxtzc.utils.SpUtils
import kotlin.properties.Delegates

abstract class BaseApp : MultiDexApplication() {

    open lateinit var viewModelFactory: ViewModelProvider.AndroidViewModelFactory

    override fun onCreate() {
        application = this
        appContext = applicationContext
        privacyConsented = SpUtils.preferences?.getBoolean("privacy_consent_key", false) ?: false
        super.onCreate()
        
        activityStackHelper = ActivityStackHelper(
            {}, {}, {}, {}
        )
        registerActivityLifecycleCallbacks(activityStackHelper)
        
        if (privacyConsented) {
            privacyConsented = true
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    companion object {
        var privacyConsented: Boolean = false
        
        /**
         * Delegates.notNull makes any read before onCreate assigns these throw
         * IllegalStateException.
         */
        var application: Application by Delegates.notNull()
        var appContext: Context by Delegates.notNull()
        var activityStackHelper: ActivityStackHelper by Delegates.notNull()
    }
}
