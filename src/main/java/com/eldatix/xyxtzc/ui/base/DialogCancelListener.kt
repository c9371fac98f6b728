/*
 * Dismisses a showing dialog on click, only if both its cancelable and outside-touch flags are
 * set.
 */
package com.eldatix.xyxtzc.ui.base

import android.view.View

class DialogCancelListener(val dialog: BaseDialog<*>) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (dialog.isShowing){
            if (dialog.cancelableBol && dialog.canceledOnTouchOutsideBol){
                dialog.dismiss()
            }
        }
    }
}
