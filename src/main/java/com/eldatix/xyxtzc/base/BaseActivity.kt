/*
 * Base activity that, on creation, applies edge-to-edge and window flags, locks portrait
 * orientation, then shows the subclass's binding root as its content view.
 */
package com.eldatix.xyxtzc.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.eldatix.xyxtzc.ext.WindowUtils

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowUtils.applyEdgeToEdge(this)
        WindowUtils.applyWindowFlags(window)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // getViewBinding runs after the window setup above, so the root is attached to an already
        // configured window.
        setContentView(getViewBinding().root)
    }

    abstract fun getViewBinding(): ViewBinding
}
