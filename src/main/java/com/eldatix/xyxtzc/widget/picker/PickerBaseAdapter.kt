/*
 * Turns a list of picker values into RecyclerView rows, either padding the list with empty
 * placeholder rows at both ends or repeating it over a very large item count so it scrolls
 * endlessly. Callers set data, padCount and looping, then call updateDisplayList, because binding
 * reads displayList rather than data. Binding maps each adapter position to a displayList slot and
 * a data index, hides placeholders, and passes real items to the subclass's normal or selected
 * style hooks. Row width comes from the attached RecyclerView once it has been measured, and a
 * newly learned width triggers a full rebind.
 */
package com.eldatix.xyxtzc.widget.picker

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldatix.activity.ext.visible

abstract class PickerBaseAdapter<T, VH : PickerBaseAdapter.ViewHolder> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Changing data alone does not change the rows until updateDisplayList rebuilds displayList.
     */
    var data: List<T> = ArrayList()

    var padCount: Int = 2  // 上下各填几个占位（looping=false时用）

    var looping: Boolean = false  // 是否无限循环

    /**
     * Rows as actually bound, with null marking a placeholder.
     */
    val displayList = ArrayList<T?>()

    // Item实际高度
    var itemHeight: Int = 0

    var recyclerView: RecyclerView? = null

    // 当前选中的item索引
    var selectedPosition: Int = -1

    /**
     * Example: padCount 2 and data [a, b, c] give [null, null, a, b, c, null, null]; in looping
     * mode displayList is a plain copy of data.
     */
    fun updateDisplayList() {
        displayList.clear()
        if (looping) {
            displayList.addAll(data)
        } else {
            displayList.addAll(data)
            repeat(padCount) {
                displayList.add(0, null)
                displayList.add(displayList.size, null)
            }
        }
    }

    final override fun getItemCount(): Int {
        return if (looping) {
            // Rounds down to a multiple of data.size so positions wrap evenly; with 3 items this
            // is 2147483646. Data must be non-empty here, since the count divides by data.size.
            Int.MAX_VALUE / data.size * data.size  // 制造无限循环效果
        } else {
            displayList.size
        }
    }

    abstract fun createViewHolder(parent: ViewGroup): VH

    abstract fun applyNormalStyle(holder: VH, item: T)

    abstract fun applySelectedStyle(holder: VH, item: T)

    abstract fun applyScrollProgress(holder: VH, item: T, progress: Float)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createViewHolder(parent)

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from createViewHolder, so it is a VH.
        val vh = holder as VH
        // Until itemWidth is known, the RecyclerView's measured width is taken once and every row
        // is rebound at that width, after the layout that is binding this row.
        if (itemWidth <= 0 && recyclerView != null) {
            val rvWidth = recyclerView?.measuredWidth ?: 0
            if (itemWidth <= 0 && rvWidth > 0) {
                itemWidth = rvWidth
                recyclerView?.post { notifyDataSetChanged() }
            }
        }
        vh.itemView.layoutParams = (vh.itemView.layoutParams?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )).apply {
            width = if (itemWidth > 0) itemWidth else ViewGroup.LayoutParams.MATCH_PARENT
            height = itemHeight
        }
        // In looping mode the position is reduced modulo data.size, which indexes displayList
        // directly because it then equals data.
        val actualPos = if (looping) position % data.size else position
        val item = displayList[actualPos]
        val dataPos = toDataIndex(actualPos)
        // Empty lists or maps count as placeholders too; INVISIBLE keeps the row's space in the
        // layout while hiding its content.
        if (item == null || (item is List<*> && item.isEmpty()) || (item is Map<*, *> && item.isEmpty()) || dataPos < 0) {
            val desiredVisibility = View.INVISIBLE
            if (vh.itemView.visibility != desiredVisibility) vh.itemView.visibility = desiredVisibility
            return
        }
        vh.itemView.visible()
        if (selectedPosition == dataPos) applySelectedStyle(vh, item)
        else applyNormalStyle(vh, item)
    }

    // Item实际宽度
    var itemWidth = 0

    // 工具方法：计算 item 在 data 中的实际索引，越界返回 -1
    fun toDataIndex(adapterPos: Int): Int {
        // Looping positions arrive already reduced by data.size, so they are data indices.
        if (looping) return adapterPos
        val dataIdx = adapterPos - padCount
        // With padCount 2 and 3 items, position 2 maps to 0 and position 6 gives -1.
        return if (dataIdx in data.indices) dataIdx else -1
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // Before the first measure this width is 0, so the posted block retries after layout.
        val w = recyclerView.measuredWidth
        if (itemWidth <= 0 && w > 0) {
            itemWidth = w
            notifyDataSetChanged()
        }
        if (itemWidth <= 0 && this.recyclerView != null) {
            this.recyclerView?.post {
                val actual = this.recyclerView?.measuredWidth ?: 0
                if (itemWidth <= 0 && actual > 0) {
                    itemWidth = actual
                    notifyDataSetChanged()
                }
            }
        }
    }

    //  让外部调用时能直接更新选中项样式
    fun selectPosition(position: Int) {
        val vh = findHolder(position)
        if (vh != null) {
            val actualPos = if (looping) position % data.size else position
            val item = displayList[actualPos]
            val dataPos = toDataIndex(actualPos)
            if (item != null && dataPos >= 0) {
                // Stored as a data index, so later binds of that row pick the selected style.
                selectedPosition = dataPos
                applySelectedStyle(vh, item)
            }
        }
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Returns null when the adapter is detached, when there is no layout manager, or when the
     * position has no laid-out view.
     */
    fun findHolder(adapterPos: Int): VH? {
        if (recyclerView == null) return null
        val layoutManager = recyclerView?.layoutManager ?: return null
        return layoutManager.findViewByPosition(adapterPos)?.takeIf { recyclerView != null }
            ?.let { recyclerView?.getChildViewHolder(it) as VH }
    }
}
