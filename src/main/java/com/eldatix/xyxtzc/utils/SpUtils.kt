/*
 * Holds the app's private preferences file and one editor created from it when the object first
 * loads.
 */
package com.eldatix.xyxtzc.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.eldatix.xyxtzc.app.BaseApp

object SpUtils {

    val preferences: SharedPreferences? = BaseApp.application.getSharedPreferences("agg_shared_name", Context.MODE_PRIVATE)
    val editor = preferences?.edit()

    private val gson by lazy { Gson() }
}
