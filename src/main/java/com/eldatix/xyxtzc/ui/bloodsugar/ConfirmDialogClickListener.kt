/*
 * Handles child clicks in the history list: tapping the delete icon stores that row's position in
 * the activity's selectedPos before its delete dialog opens, and other child views are ignored.
 */
package com.eldatix.xyxtzc.ui.bloodsugar

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.eldatix.xyxtzc.R

class ConfirmDialogClickListener(private val activity: BloodSugarHistoryAc): OnItemChildClickListener{
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.apply {
            if(view.id == R.id.siv_delete){
                selectedPos = position
                deleteDialog.show()
            }
        }
    }
}
