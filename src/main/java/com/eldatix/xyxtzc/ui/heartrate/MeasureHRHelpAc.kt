/*
 * Shows a static help screen for heart-rate measurement, with a background image, a press-camera
 * illustration and a back arrow.
 */
package com.eldatix.xyxtzc.ui.heartrate

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.eldatix.xyxtzc.R
import com.eldatix.xyxtzc.databinding.ActivityMeasureHrHelpBinding
import com.eldatix.activity.ext.loadImageResource
import com.eldatix.activity.ext.setOnClickAction
import com.eldatix.xyxtzc.ui.base.BaseActivity

class MeasureHRHelpAc : BaseActivity() {

    /**
     * Inflated lazily on first access; getViewBinding returns this same instance, which is the one
     * onCreate configures.
     */
    private val binding: ActivityMeasureHrHelpBinding by lazy { ActivityMeasureHrHelpBinding.inflate(LayoutInflater.from(this)) }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivBg.loadImageResource(R.mipmap.img_activity_bg)
        // Routes through onBackPressed so the arrow behaves like the system back action.
        binding.ivBack.setOnClickAction {
            onBackPressed()
        }
        binding.ivPressCamera.loadImageResource(R.mipmap.img_press_camera)
    }

}
