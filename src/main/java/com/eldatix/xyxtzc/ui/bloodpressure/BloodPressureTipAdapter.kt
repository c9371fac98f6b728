package com.eldatix.xyxtzc.ui.bloodpressure

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.eldatix.xyxtzc.R
import com.eldatix.xyxtzc.http.bean.BPLevelConfig

class BloodPressureTipAdapter: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_blood_pressure_tip) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be a BPLevelConfig. tv_title shows titleRes and tvTitle shows numberRes,
        // and the two ids differ only by case.
        val bp = item as BPLevelConfig
        holder.setImageResource(R.id.ivIcon, bp.imageRes)
        holder.setText(R.id.tv_title, bp.titleRes)
        holder.setText(R.id.tvTitle, bp.numberRes)
    }
}
