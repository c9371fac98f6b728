/*
 * Binds each level config into a tip row, setting its image, title and number text from the
 * config's resource ids.
 */
package com.eldatix.xyxtzc.ui.bloodsugar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.eldatix.xyxtzc.R
import com.eldatix.xyxtzc.http.bean.BSLevelConfig

class BloodSugarTipAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_blood_sugar_tip, null) {

        override fun convert(holder: BaseViewHolder, item: Any) {
            // Any item that is not a BSLevelConfig throws a ClassCastException here, so the list
            // given to this adapter must hold only level configs.
            item as BSLevelConfig
            holder.setImageResource(R.id.iv_image, item.imageRes)
            holder.setText(R.id.tv_title, item.titleRes)
            holder.setText(R.id.tv_number, item.numberRes)
        }
    }
