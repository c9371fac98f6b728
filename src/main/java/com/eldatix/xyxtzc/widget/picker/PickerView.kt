package com.eldatix.xyxtzc.widget.picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.eldatix.xyxtzc.R
import kotlin.math.abs

/**
 * Wheel picker: a vertical list over PickerStringAdapter whose centred row is the picked item.
 * Positions given to scrollToPosition are data indexes.
 */
class PickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    private val pickerAdapter = PickerStringAdapter()
    private val linearLayoutManager = LinearLayoutManager(context)
    private val scrollListeners = ArrayList<OnScrollListener>()

    private val isMasking: Boolean
    private val isSplitLine: Boolean
    private val maskingColor: Int
    private val splitLineColor: Int
    private val splitLineHeight: Float
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Adapter position of the centred row; -1 before any list is set.
    private var centerPosition = -1
    // Set by scrollToPosition until the next layout has put that row in the middle.
    private var pendingCenter = false

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PickerView)
        val density = resources.displayMetrics.density
        pickerAdapter.looping = ta.getBoolean(R.styleable.PickerView_pv_is_loop, false)
        isMasking = ta.getBoolean(R.styleable.PickerView_pv_is_masking, false)
        isSplitLine = ta.getBoolean(R.styleable.PickerView_pv_is_split_line, false)
        pickerAdapter.itemHeight = ta.getDimensionPixelSize(R.styleable.PickerView_pv_item_height, (40 * density).toInt())
        maskingColor = ta.getColor(R.styleable.PickerView_pv_masking_color, 0x99FFFFFF.toInt())
        pickerAdapter.selectedTextColor = ta.getColor(R.styleable.PickerView_pv_select_text_color, Color.BLACK)
        pickerAdapter.selectedTextSize = ta.getDimensionPixelSize(R.styleable.PickerView_pv_select_text_size, (18 * density).toInt())
        splitLineColor = ta.getColor(R.styleable.PickerView_pv_split_line_color, Color.LTGRAY)
        splitLineHeight = ta.getDimension(R.styleable.PickerView_pv_split_line_height, density)
        pickerAdapter.normalTextColor = ta.getColor(R.styleable.PickerView_pv_unselect_text_color, Color.GRAY)
        pickerAdapter.normalTextSize = ta.getDimensionPixelSize(R.styleable.PickerView_pv_unselect_text_size, (14 * density).toInt())
        // pv_is_voice (a tick sound while turning) plays nothing here.
        pickerAdapter.padCount = ta.getInt(R.styleable.PickerView_pv_visible_item_number, pickerAdapter.padCount * 2 + 1) / 2
        ta.recycle()
        layoutManager = linearLayoutManager
        LinearSnapHelper().attachToRecyclerView(this)
    }

    val centerItem: Pair<String, Double>?
        get() {
            val data = pickerAdapter.data
            if (centerPosition < 0 || data.isEmpty()) return null
            val actualPos = if (pickerAdapter.looping) centerPosition % data.size else centerPosition
            return data.getOrNull(pickerAdapter.toDataIndex(actualPos))
        }

    fun setTextList(list: List<Pair<String, Double>>) {
        // The picked data index is kept (clamped to the new list), e.g. day 31 becomes 30.
        val keep = centerPosition.takeIf { it >= 0 }?.let {
            pickerAdapter.toDataIndex(if (pickerAdapter.looping) it % pickerAdapter.data.size else it)
        } ?: 0
        pickerAdapter.data = list
        pickerAdapter.updateDisplayList()
        // The adapter is set only once there is data, as looping divides by data.size.
        if (adapter == null) adapter = pickerAdapter else pickerAdapter.notifyDataSetChanged()
        if (list.isEmpty()) centerPosition = -1 else centerOn(keep.coerceAtLeast(0))
    }

    override fun scrollToPosition(position: Int) {
        if (pickerAdapter.data.isEmpty()) return
        centerOn(position)
        // The listeners get what a finished scroll gives them, so their idle handlers read the new
        // centre item.
        for (listener in scrollListeners.toList()) {
            listener.onScrolled(this, 0, 0)
            listener.onScrollStateChanged(this, SCROLL_STATE_IDLE)
        }
    }

    private fun centerOn(dataIndex: Int) {
        val data = pickerAdapter.data
        val index = dataIndex.coerceIn(0, data.size - 1)
        // Looping lists start from the middle wrap, so they can turn either way.
        val adapterPos = if (pickerAdapter.looping) pickerAdapter.itemCount / 2 / data.size * data.size + index
        else index + pickerAdapter.padCount
        centerPosition = adapterPos
        pickerAdapter.selectedPosition = index
        pendingCenter = true
        stopScroll()
        linearLayoutManager.scrollToPositionWithOffset(adapterPos, (height - pickerAdapter.itemHeight) / 2)
        // Rows kept across the jump are rebound with the new selected style.
        pickerAdapter.notifyDataSetChanged()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // Given before the first bind, so the adapter does not notify from inside a layout.
        if (pickerAdapter.itemWidth <= 0 && measuredWidth > 0) pickerAdapter.itemWidth = measuredWidth
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (!pendingCenter || childCount == 0) return
        pendingCenter = false
        val view = linearLayoutManager.findViewByPosition(centerPosition) ?: return
        val dy = (view.top + view.bottom) / 2 - height / 2
        if (dy != 0) scrollBy(0, dy)
    }

    private fun findCenterPosition(): Int {
        val middle = height / 2
        var best = NO_POSITION
        var bestDistance = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val distance = abs((child.top + child.bottom) / 2 - middle)
            if (distance < bestDistance) {
                bestDistance = distance
                best = getChildAdapterPosition(child)
            }
        }
        return best
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        if (pendingCenter) return
        findCenterPosition().takeIf { it != NO_POSITION }?.let { centerPosition = it }
        // Each row's style follows its distance from the middle: 1 at the centre, 0 a row away.
        val middle = height / 2
        val data = pickerAdapter.data
        if (data.isEmpty() || pickerAdapter.itemHeight <= 0) return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val pos = getChildAdapterPosition(child)
            if (pos == NO_POSITION) continue
            val item = pickerAdapter.displayList.getOrNull(if (pickerAdapter.looping) pos % data.size else pos) ?: continue
            val distance = abs((child.top + child.bottom) / 2 - middle).toFloat()
            val progress = 1f - (distance / pickerAdapter.itemHeight).coerceAtMost(1f)
            pickerAdapter.applyScrollProgress(getChildViewHolder(child) as PickerStringAdapter.ViewHolder, item, progress)
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE && !pendingCenter && centerPosition >= 0) pickerAdapter.selectPosition(centerPosition)
    }

    override fun addOnScrollListener(listener: OnScrollListener) {
        super.addOnScrollListener(listener)
        scrollListeners.add(listener)
    }

    override fun removeOnScrollListener(listener: OnScrollListener) {
        super.removeOnScrollListener(listener)
        scrollListeners.remove(listener)
    }

    override fun clearOnScrollListeners() {
        super.clearOnScrollListeners()
        scrollListeners.clear()
    }

    override fun draw(c: Canvas) {
        super.draw(c)
        val itemHeight = pickerAdapter.itemHeight
        val top = (height - itemHeight) / 2f
        val bottom = top + itemHeight
        if (isMasking) {
            paint.color = maskingColor
            c.drawRect(0f, 0f, width.toFloat(), top, paint)
            c.drawRect(0f, bottom, width.toFloat(), height.toFloat(), paint)
        }
        if (isSplitLine) {
            paint.color = splitLineColor
            c.drawRect(0f, top - splitLineHeight / 2, width.toFloat(), top + splitLineHeight / 2, paint)
            c.drawRect(0f, bottom - splitLineHeight / 2, width.toFloat(), bottom + splitLineHeight / 2, paint)
        }
    }
}
