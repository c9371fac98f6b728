/*
 * Runnable that fills the AddBloodSugarAc picker with mmolList, scrolls it to a computed start
 * position, refreshes the rating, and then collects the last saved reading into
 * BloodSugarPickerCollector. It reads and changes the activity's views, so it must run on the main
 * thread after binding and mmolList are ready.
 */
package com.eldatix.xyxtzc.ui.bloodsugar

import com.eldatix.activity.ext.collectMain
import com.eldatix.activity.ext.toCollectableFlow

class ScrollToLatestTask(val activity: AddBloodSugarAc) : Runnable {
    override fun run() {
        val values = activity.mmolList
        // For an empty list, 0.0 is used instead of calling first(), which would throw.
        val firstValue = if (values.isNotEmpty()) values.first().second else 0.0
        activity.binding.pvDiastolic.setTextList(activity.mmolList)
        // Position is (4.5 - firstValue) * 10, truncated. For example, 3.5 gives 10, and an empty
        // list gives 45.
        activity.binding.pvDiastolic.scrollToPosition(((4.5 - firstValue) * 10).toInt())
        activity.refreshRating()
        // The last reading is queried only after the default position is set.
        val latest = activity.viewModel.queryLast()
        latest.toCollectableFlow().collectMain(activity, BloodSugarPickerCollector(activity))

    }

}
