package com.eldatix.xyxtzc.ui.bloodpressure

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.eldatix.xyxtzc.R
import com.eldatix.xyxtzc.http.bean.BPLevelConfig

class BloodPressureTipAdapter: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_blood_pressure_tip) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be a BPLevelConfig. tv_title shows titleRes and tv_number shows numberRes.
        val bp = item as BPLevelConfig
        holder.setImageResource(R.id.iv_image, bp.imageRes)
        holder.setText(R.id.tv_title, bp.titleRes)
        holder.setText(R.id.tv_number, bp.numberRes)
    }
}
