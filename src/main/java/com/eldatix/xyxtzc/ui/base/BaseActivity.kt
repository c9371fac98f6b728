/*
 * Gives subclasses one onCreate startup: an edge-to-edge window with a transparent status bar,
 * portrait lock, the subclass binding root as content, then the permission helper.
 */
package com.eldatix.xyxtzc.ui.base

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.eldatix.activity.ext.StatusBar
import unnamed.ActivityHelper

abstract class BaseActivity : AppCompatActivity() {

    lateinit var permissionHelper: ActivityHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            // OR-ing keeps the existing flags and lets content lay out beneath the status bar.
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
            StatusBar.setLightStatusBar(this)
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // getViewBinding is called once per onCreate, and its root view becomes the whole content.
        setContentView(getViewBinding().root)
        // Created after the content view is set; reading permissionHelper before onCreate throws.
        permissionHelper = ActivityHelper(this)
    }

    abstract fun getViewBinding(): ViewBinding
}
