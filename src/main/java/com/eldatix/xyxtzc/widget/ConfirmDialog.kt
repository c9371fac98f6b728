/*
 * Two-button confirmation dialog. The title is always set, and each button label replaces the
 * layout default only when it is not empty. Both buttons close the dialog, and confirm then runs
 * the action set through setConfirmAction, if there is one.
 */
package com.eldatix.xyxtzc.widget

import android.content.Context
import com.eldatix.xyxtzc.databinding.DialogComfirmBinding
import com.eldatix.activity.ext.setOnClickAction
import com.eldatix.xyxtzc.ui.base.BaseDialog

class ConfirmDialog(context: Context, val title:String, val cancle:String = "", val confirm:String = ""):BaseDialog<DialogComfirmBinding>(context) {

    private var confirmAction:(() ->Unit)? = null
    fun setConfirmAction(action: () -> Unit) { confirmAction = action }
    override fun initView() {
        mViewBind.stvCancle.setOnClickAction {
            dismiss()
        }
        mViewBind.stvConfirm.setOnClickAction {
            // The dialog closes before the action runs. With no action set, confirm does the same
            // as cancel.
            dismiss()
            confirmAction?.invoke()
        }

        mViewBind.tvTitle.text = title
        if (cancle.isNotEmpty())mViewBind.stvCancle.text = cancle
        if (confirm.isNotEmpty())mViewBind.stvConfirm.text = confirm
    }
}
