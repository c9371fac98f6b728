/*
 * Gives shared access to the "device_privacy" preferences, opened lazily on the first getSp call,
 * which needs FzApp.instance already set.
 */
package com.eldatix.xyxtzc.config

import android.content.Context
import android.content.SharedPreferences
import com.eldatix.xyxtzc.app.FzApp

object DeviceSp {
    private val prefs by lazy {
        FzApp.instance.getSharedPreferences("device_privacy", Context.MODE_PRIVATE)
    }

    fun getSp(): SharedPreferences {
        return prefs
    }


}
