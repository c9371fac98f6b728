/*
 * Binds each HeartRate record to a history row, showing the rate and measure time formatted by
 * DeviceUtils, and makes the delete icon report child clicks.
 */
package com.eldatix.xyxtzc.ui.heartrate

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.eldatix.xyxtzc.R
import com.eldatix.xyxtzc.room.bean.HeartRate
import app.info.DeviceUtils

class HeartRateHistoryAdapter :
    BaseQuickAdapter<HeartRate, BaseViewHolder>(R.layout.item_heart_rate_history) {
    init {
        // Without this registration, the activity's child-click listener never fires for the
        // delete icon.
        addChildClickViewIds(R.id.siv_delete)
    }
    override fun convert(holder: BaseViewHolder, item: HeartRate) {
        holder.setText(R.id.tv_hr, DeviceUtils.formatTwoDigits(item.heartRate))
        holder.setText(R.id.tv_date, DeviceUtils.formatDateTime(item.measureTime))
    }
}
