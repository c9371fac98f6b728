/*
 * A centred, end-ellipsized tab title text view that can paint a small red dot near its top-right
 * corner and report where its text content sits. The four content-edge getters centre a measured
 * text width or font height on the view. Left and right add the view's left offset, so they are in
 * parent coordinates, while top and bottom are relative to the view itself. Setting showRedPoint
 * schedules a redraw so that onDraw picks up the new flag.
 */
package com.eldatix.xyxtzc.widget.tabs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.FontMetrics
import android.graphics.Rect
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.eldatix.xyxtzc.app.BaseApp

class SimplePagerBaiDuTitleView(context: Context):AppCompatTextView(context,null) {
    /**
     * Separate paint used only for the dot, so the text paint's colour and style stay untouched.
     */
    private var paint: Paint = Paint()
    init {
        gravity = Gravity.CENTER
        // 12 dp is converted to pixels with the app-wide display metrics; at density 3.0 this
        // gives 36 px of horizontal padding.
        val padding:Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f,BaseApp.appContext.resources.displayMetrics).toInt()
        setPadding(padding, 0, padding, 0)
        ellipsize = TextUtils.TruncateAt.END
        paint.color= Color.RED
        paint.isAntiAlias=true;//抗锯齿
        paint.isDither=true;//防抖动

        paint.style= Paint.Style.FILL_AND_STROKE //画笔样式，空心或实心。
    }
    var selectedColor = 0
    var normalColor = 0
    var showRedPoint = false
        set(showRedPoint) {
            field = showRedPoint
            // postInvalidate, unlike invalidate, can be called from a non-UI thread.
            postInvalidate()
        }

    fun   getContentLeft():Int  {
        var bound:Rect  =  Rect()
        getPaint().getTextBounds(text.toString(), 0, text.length, bound)
        var contentWidth:Int  = bound.width();
        // Example: left 100, width 200 and text 80 px wide give 100 + 100 - 40 = 160.
        return left + width / 2 - contentWidth / 2 //含义，左上右下 其中的某一个位置
    }

    fun   getContentRight(): Int  {
        var bound:Rect  =   Rect()
        getPaint().getTextBounds(text.toString(), 0, text.length, bound)
        var contentWidth:Int  = bound.width();
        return left + width / 2 + contentWidth / 2 //含义，左上右下 其中的某一个位置
    }

    fun   getContentTop(): Int  {
        var metrics:FontMetrics = getPaint().fontMetrics
        // The line height (bottom minus top) is shrunk by 10 px; top -30 and bottom 8 give 28, so
        // in a 100 px tall view the top is 50 - 14 = 36.
        var contentHeight:Float =  (metrics.bottom - metrics.top)-10;
        var  top:Int = (height / 2 - contentHeight / 2).toInt()
        return top //含义，左上右下 其中的某一个位置
    }

    fun   getContentBottom():Int  {
        var metrics:FontMetrics = getPaint().fontMetrics
        var contentHeight:Float  =  (metrics.bottom - metrics.top)-10;
        return ((height / 2 + contentHeight / 2).toInt()) //含义，左上右下 其中的某一个位置
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //右上角显示小红点
        if (showRedPoint){
            // The dot's centre is half the right padding in from the right edge, at a fixed y of
            // 40 px, with an 8 px radius.
            canvas.drawCircle((width-paddingRight/2).toFloat(),40f,8f,paint)
        }

    }
}
