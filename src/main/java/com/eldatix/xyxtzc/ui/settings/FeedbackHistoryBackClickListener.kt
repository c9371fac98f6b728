package com.eldatix.xyxtzc.ui.settings

import android.view.View

/**
 * 返回按钮点击监听器
 */
class FeedbackHistoryBackClickListener(
    @JvmField val activity: FeedbackHistoryActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Uses the activity's normal back handling instead of a plain finish().
        activity.onBackPressed()
    }
}
