/*
 * Item-child click listener for the heart-rate history list: a tap on the delete button stores the
 * row position in the history activity and opens its delete dialog. Other child views are ignored.
 */
package com.eldatix.xyxtzc.ui.heartrate

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.eldatix.xyxtzc.R
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class DeleteConfirmClickListener(val historyAc: HeartRateHistoryAc) :
    OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.siv_delete -> {
                historyAc.selectedPosition = position
                historyAc.deleteDialog.show()
            }
        }
    }
}
