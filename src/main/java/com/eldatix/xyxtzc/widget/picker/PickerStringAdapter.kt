/*
 * Shows each picker entry's String in a single TextView, with separate pixel sizes and colors for
 * normal and selected rows. applyScrollProgress blends between the two looks by a fraction, so a
 * row can change gradually between them. Both sizes stay 0 until they are set.
 */
package com.eldatix.xyxtzc.widget.picker

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eldatix.xyxtzc.R

open class PickerStringAdapter : PickerBaseAdapter<Pair<String, Double>, PickerStringAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : PickerBaseAdapter.ViewHolder(itemView)

    var normalTextSize = 0
    var selectedTextSize = 0
    var normalTextColor = Color.BLACK
    var selectedTextColor = Color.BLACK

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.picker_string, parent, false)
        return ViewHolder(view)
    }

    override fun applyScrollProgress(holder: ViewHolder, item: Pair<String, Double>, progress: Float) {
        val boldItemTv = holder.itemView.findViewById<TextView>(R.id.picker_string_text)  ?: return
        val normal = normalTextColor
        val target = selectedTextColor

        // Each channel moves linearly from ca toward cb, and the added 0.5 rounds to the nearest
        // value; alpha going from 0 to 255 at t 0.5 gives (127.5 + 0.5).toInt() = 128.
        fun lerpColor(ca: Int, cb: Int, t: Float): Int {
            val a1 = Color.alpha(ca)
            val r1 = Color.red(ca)
            val b1 = Color.blue(ca)
            val g1 = Color.green(ca)

            val a2 = Color.alpha(cb)
            val r2 = Color.red(cb)
            val b2 = Color.blue(cb)
            val g2 = Color.green(cb)

            val a = ((a2 - a1) * t + 0.5 + a1).toInt()
            val r = ((r2 - r1) * t + 0.5 + r1).toInt()
            val g = ((g2 - g1) * t + 0.5 + g1).toInt()
            val b = ((b2 - b1) * t + 0.5 + b1).toInt()
            return Color.argb(a, r, g, b)
        }

        boldItemTv.setTextColor(lerpColor(normal, target, progress))
        val fromSize = normalTextSize
        val toSize = selectedTextSize
        // Example: sizes 30 and 40 px at progress 0.25 give 32.5, which truncates to 32.
        val interpolatedSize = (fromSize + (toSize - fromSize) * progress).toInt()
        // textSize is in pixels, so comparing whole pixels skips setting a size that has not
        // changed.
        if (interpolatedSize != boldItemTv.textSize.toInt()) boldItemTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, interpolatedSize.toFloat())
    }

    override fun applySelectedStyle(holder: ViewHolder, item: Pair<String, Double>) {
        val boldItemTv = holder.itemView.findViewById<TextView>(R.id.picker_string_text)  ?: return
        boldItemTv.text = item.first
        // The pixel unit matches how the sizes are interpolated in applyScrollProgress.
        boldItemTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize.toFloat())
        boldItemTv.setTextColor(selectedTextColor)
    }

    override fun applyNormalStyle(holder: ViewHolder, item: Pair<String, Double>) {
        val boldItemTv = holder.itemView.findViewById<TextView>(R.id.picker_string_text)  ?: return
        boldItemTv.text = item.first
        boldItemTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize.toFloat())
        boldItemTv.setTextColor(normalTextColor)
    }
}
