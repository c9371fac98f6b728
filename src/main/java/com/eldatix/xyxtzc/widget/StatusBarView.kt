/*
 * View whose height is always forced to the platform status_bar_height dimension, while its width
 * follows the parent's measure spec; because onMeasure is final, subclasses cannot change this
 * height.
 */
package com.eldatix.xyxtzc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class StatusBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(context.resources.getDimensionPixelSize(resourceId),
            View.MeasureSpec.EXACTLY))
    }
}
