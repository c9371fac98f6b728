package com.eldatix.xyxtzc.ui.settings

import android.view.View

class BackClickListener(private val activity: FeedbackActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
