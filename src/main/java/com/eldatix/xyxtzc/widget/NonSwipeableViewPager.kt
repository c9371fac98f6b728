/*
 * ViewPager that never calls the parent's touch handling, so users can't swipe between pages. When
 * interceptTouch is true, it takes and consumes touches, and its children receive none.
 */
package com.eldatix.xyxtzc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    var interceptTouch = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return interceptTouch
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return interceptTouch
    }
}
