/*
 * Click listener that dismisses the dialog only when it is showing and both cancel flags are set.
 */
package com.eldatix.xyxtzc.base

import android.view.View
import com.eldatix.xyxtzc.ui.base.BaseDialog

class DialogDismissClickListener(val dialog: BaseDialog<*>) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (dialog.isShowing && dialog.cancelableBol && dialog.canceledOnTouchOutsideBol) {
            dialog.dismiss()
        }
    }
}
