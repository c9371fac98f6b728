/*
 * Binds each pair of a reading and its optional level config to a history row, showing the mmol
 * value, the formatted measure time and the level's image and title. It registers the delete icon
 * as a child click view, so taps on it reach the item child click listener set by the activity.
 */
package com.eldatix.xyxtzc.ui.bloodsugar

import android.widget.ImageView
import app.info.DeviceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.eldatix.xyxtzc.R
import com.eldatix.xyxtzc.http.bean.BSLevelConfig
import com.eldatix.xyxtzc.room.bean.BloodSugar

class BloodSugarHistoryAdapter :
    BaseQuickAdapter<Pair<BloodSugar, BSLevelConfig?>, BaseViewHolder>(R.layout.item_blood_sugar_history, null) {
    init {
        addChildClickViewIds(R.id.siv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: Pair<BloodSugar, BSLevelConfig?>) {
        holder.setText(R.id.tv_mmol, item.first.mmol.toString())
        holder.setText(R.id.tv_date, DeviceUtils.formatDateTime(item.first.measureTime))
        val ivRating = holder.getView<ImageView>(R.id.iv_rating_img)
        val second: Any? = item.second
        // A missing level clears both the image and the title, so a recycled row does not keep the
        // previous row's rating.
        if (second == null || (second is List<*>) && second.isEmpty() ||
            (second is Map<*, *>) && second.isEmpty()
        ) {
            ivRating.setImageDrawable(null)
            holder.setText(R.id.tv_rating_title, "")
        } else {
            ivRating.setImageResource((item.second as BSLevelConfig).imageRes)
            holder.setText(R.id.tv_rating_title, context.getString((item.second as BSLevelConfig).titleRes))
        }
    }
}
