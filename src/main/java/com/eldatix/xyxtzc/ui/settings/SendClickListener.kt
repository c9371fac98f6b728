package com.eldatix.xyxtzc.ui.settings

import android.view.View

/**
 * 发送按钮点击监听器
 */
class SendClickListener(
    @JvmField val sendAction: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Runs the lambda given by the owner on every tap, with no debounce.
        sendAction.invoke()
    }
}
