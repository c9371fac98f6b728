/*
 * Passes clicks on child views in blood pressure history rows to the owning activity: a tap on the
 * delete view stores the row's position on the activity and opens its delete dialog.
 */
package com.eldatix.xyxtzc.ui.bloodpressure

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.eldatix.xyxtzc.R
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class BloodPressureHistoryChildClickListener(val activity: BloodPressureHistoryAc) :
    OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clicks on any other child id match no branch and are ignored.
        when (view.id) {
            R.id.siv_delete -> {
                activity.selectedPosition = position
                activity.deleteDia.show()
            }
        }
    }
}
