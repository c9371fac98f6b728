/*
 * Binds each blood pressure record row: the systolic and diastolic values, the formatted
 * measurement time and, when present, a level image and title. Each item must be a Pair whose
 * first value is a BloodPressure. The second value is the level, or null or an empty collection
 * when there is none.
 */
package com.eldatix.xyxtzc.ui.bloodpressure

import android.widget.ImageView
import app.info.DeviceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.eldatix.xyxtzc.R
import com.eldatix.xyxtzc.http.bean.BPLevelConfig
import com.eldatix.xyxtzc.room.bean.BloodPressure

class BloodPressureHistoryAdapter: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_blood_pressure_history) {

    init {
        // Registers the delete button so its taps reach the activity's child click listener.
        addChildClickViewIds(R.id.siv_delete)
    }
    override fun convert(holder: BaseViewHolder, item: Any) {
        val pair = item as Pair<BloodPressure, Any?>
        holder.setText(R.id.tv_systolic, pair.first.systolic.toString())
        holder.setText(R.id.tv_diastolic, pair.first.diastolic.toString())
        holder.setText(R.id.tv_date, DeviceUtils.formatDateTime(pair.first.measureTime))

        val iv = holder.getView<ImageView>(R.id.iv_rating_img)
        val second = pair.second
        // The level is shown only when it is neither null nor an empty collection
        when {
            // Any non-empty second value is cast to BPLevelConfig, so a value of another type
            // would throw here.
            !(second == null || (second is List<*> && second.isEmpty()) || (second is Map<*, *> && second.isEmpty())) -> {
                iv.setImageResource((pair.second as BPLevelConfig).imageRes)
                holder.setText(R.id.tv_rating_title, context.getString((pair.second as BPLevelConfig).titleRes))
            }
            else -> {
                // Rows are recycled, so the image and title are cleared; otherwise a row without a
                // level would show an earlier row's level.
                iv.setImageDrawable(null)
                holder.setText(R.id.tv_rating_title,"")
            }
        }

    }
}
