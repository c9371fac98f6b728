package com.eldatix.xyxtzc.config

import android.content.Context
import android.content.SharedPreferences

import com.eldatix.xyxtzc.app.BaseApp

object AppEnterConfig {
    /**
     * The file is opened on first use, so BaseApp.application must already be usable by then.
     */
    private val spLazy = lazy {
        BaseApp.application.getSharedPreferences("fz_cloudwp_app_enter", Context.MODE_PRIVATE)
    }

    fun getSp(): SharedPreferences {
        return spLazy.value
    }

    fun isPrivacyAgreed(): Boolean {
        // Returns false when the key was never written.
        return getSp().getBoolean("isAgreePrivacy", false)
    }
}
