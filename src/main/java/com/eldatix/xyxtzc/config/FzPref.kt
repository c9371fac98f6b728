/*
 * Holds the "fz_cloudwp_sp" preferences, opened lazily on the first getSp call; DeviceInfoProvider
 * reads its union id from here.
 */
package com.eldatix.xyxtzc.config

import android.content.Context
import android.content.SharedPreferences
import com.eldatix.xyxtzc.app.FzApp

object FzPref {
    private val prefs by lazy {
        FzApp.instance.getSharedPreferences("fz_cloudwp_sp", Context.MODE_PRIVATE)
    }

    fun getSp(): SharedPreferences = prefs

}
