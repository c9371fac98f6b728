/*
 * Modal loading dialog with a transparent background that stays open when the user touches outside
 * it or presses back. getLoadingText returns the last text passed to setLoadingText.
 */
package com.eldatix.xyxtzc.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import com.eldatix.xyxtzc.R

class LoadingDialog(context: Context) : Dialog(context) {
    private var mLoadingText = ""
    lateinit var tv_loading: TextView

    /**
     * tv_loading is only assigned in onCreate, so calling this before the dialog is created
     * throws.
     */
    fun setLoadingText(value: String) {
        mLoadingText = value
        tv_loading.text = value
    }

    fun getLoadingText(): String {
        return mLoadingText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (window != null) {
            window!!.run {
                // The window behind is dimmed to 0.7 on a scale where 0 means no dimming and 1
                // means fully dark.
                setDimAmount(0.7f)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        setContentView(R.layout.dialog_loading)
        tv_loading = findViewById<TextView>(R.id.tv_loading)!!

        setCanceledOnTouchOutside(false)
    }

    // 屏蔽返回键，加载中不可关闭
    override fun onBackPressed() {
    }

}
