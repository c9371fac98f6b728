/*
 * Dialog with five scrolling pickers for year, month, day, hour and minute that reports the chosen
 * moment as epoch milliseconds. The pending fields year to minute are seeded from the clock in
 * initView, or from the time given to show(Long) in loadView, and the pickers are scrolled to
 * them. updateDayData resizes the day list to the selected month and then applies and clears the
 * pending day. When the year or month picker comes to rest, the day list is refreshed; the save
 * button builds a Calendar from the centered items and passes its millis to the action.
 */
package com.eldatix.xyxtzc.widget

import com.eldatix.activity.ext.setOnClickAction
import com.eldatix.xyxtzc.databinding.DialogSelectDayTimeBinding
import com.eldatix.xyxtzc.ui.base.BaseDialog
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.Calendar

class SelectDayTimeDia(context: Context): BaseDialog<DialogSelectDayTimeBinding>(context) {
    private val yearMin = 1950
    private val yearMax = 2050

    /**
     * Covers 1950..2050 inclusive, so there are 101 entries and a year's position is year -
     * yearMin, e.g. 2024 -> 74; the Double is the value read back from the centered item.
     */
    private val yearList by lazy { ArrayList<Pair<String, Double>>().apply { for (i in yearMin..yearMax) this.add(Pair(i.toString(),i.toDouble())) } }
    private val monthList by lazy { ArrayList<Pair<String, Double>>().apply { for (i in 1 until 13) this.add(Pair(String.format("%02d", i),i.toDouble())) } }
    /**
     * Caches the day lists by month length (28 to 31), so each length is built once and then
     * reused.
     */
    private val dayMapList by lazy { HashMap<Int, List<Pair<String, Double>>>() }
    private val hourList by lazy { ArrayList<Pair<String, Double>>().apply { for (i in 0 until 24) this.add(Pair(String.format("%02d", i),i.toDouble())) } }
    private val minuteList by lazy { ArrayList<Pair<String, Double>>().apply { for (i in 0 until 60) this.add(Pair(String.format("%02d", i),i.toDouble())) } }

    /**
     * When this is null, selectDayTime returns without reading the pickers.
     */
    private var selectDayTimeAction: ((Long) -> Unit)? = null
    fun setSelectDayTimeAction(action: (Long) -> Unit) { selectDayTimeAction = action }


    /**
     * Pending target values; day > 0 means a day position that updateDayData still has to apply.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0
    private var hour: Int = 0
    private var minute: Int = 0

    /**
     * Takes a 1-based month and returns its length, e.g. (2024, 2) -> 29 and (2023, 2) -> 28.
     */
    private fun getMaxDays(yearValue: Int, monthValue: Int): Int {
        val calendar = Calendar.getInstance()
        // Day 1 first, so today's 29th-31st cannot roll the month over.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, yearValue)
        calendar.set(Calendar.MONTH, monthValue-1) // Month is 0 based in Calendar, so subtracting 1
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    private fun selectDayTime(){
        selectDayTimeAction?:return
        // A fallback of -1 marks a picker with no centered item; any negative value aborts without
        // calling the action.
        val year = mViewBind.pvYear.centerItem?.second?:-1.0
        val month = mViewBind.pvMonth.centerItem?.second?:-1.0
        val day = mViewBind.pvDay.centerItem?.second?:-1.0
        val hour = mViewBind.pvHour.centerItem?.second?:-1.0
        val minute = mViewBind.pvMinute.centerItem?.second?:-1.0
        if(year < 0 || month< 0 || day < 0 || hour < 0 || minute < 0) return
        // Seconds and milliseconds are left at the current clock's values, so the result is not
        // aligned to the minute.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year.toInt())
        calendar.set(Calendar.MONTH, month.toInt()-1)
        calendar.set(Calendar.DAY_OF_MONTH, day.toInt())
        calendar.set(Calendar.HOUR_OF_DAY, hour.toInt())
        calendar.set(Calendar.MINUTE, minute.toInt())
        selectDayTimeAction?.invoke(calendar.timeInMillis)
    }

    /**
     * Starts at 0, which never matches a real month length, so the first call always fills the day
     * picker.
     */
    private var lastYMDayCount = 0
    // Rebuilds the day list only when the selected year/month changes the number of days
    private fun updateDayData(){
        val year = mViewBind.pvYear.centerItem?.second?:0.0
        val month = mViewBind.pvMonth.centerItem?.second?:0.0
        // The 0.0 fallback stops the refresh while the year or month picker has no centered item.
        if(year<=0||month<=0) return
        val maxDay = getMaxDays(year.toInt(), month.toInt())
        // Same month length with no pending day keeps the day list and the current day position.
        if(lastYMDayCount == maxDay && day <= 0) return
        lastYMDayCount = maxDay

        if(!dayMapList.containsKey(lastYMDayCount)) dayMapList[lastYMDayCount] = ArrayList<Pair<String, Double>>().apply { for (i in 1..lastYMDayCount) this.add(Pair(String.format("%02d", i),i.toDouble())) }
        dayMapList[lastYMDayCount]?.let {
            // A zero width means the picker is not laid out yet, so the list is set after the next
            // layout pass.
            if(mViewBind.pvDay.width>0) mViewBind.pvDay.setTextList(it) else mViewBind.pvDay.post{ mViewBind.pvDay.setTextList(it) }
        }
        // The pending day maps to position day - 1, e.g. 15 -> 14; clearing it afterwards lets
        // later year or month scrolls keep the day the user chose.
        if(day > 0) {
            if(mViewBind.pvDay.width > 0) {
                mViewBind.pvDay.scrollToPosition(day-1)
                day = 0
            } else mViewBind.pvDay.post{
                mViewBind.pvDay.scrollToPosition(day-1)
                day = 0
            }
        }
    }

    override fun initView() {
        val rightNow = Calendar.getInstance()
        year = rightNow.get(Calendar.YEAR)
        // Calendar.MONTH is 0-based, and the pickers use 1-based months.
        month = rightNow.get(Calendar.MONTH) + 1
        day = rightNow.get(Calendar.DAY_OF_MONTH)
        hour = rightNow.get(Calendar.HOUR_OF_DAY)
        minute = rightNow.get(Calendar.MINUTE)

        // The dialog is dismissed even when selectDayTime exits early.
        mViewBind.stvSave.setOnClickAction{
            selectDayTime()
            dismiss()
        }


        // One listener serves both the year and month pickers, and it acts only at
        // SCROLL_STATE_IDLE; hour and minute cannot change the month length.
        val scroll = object:RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if(newState == RecyclerView.SCROLL_STATE_IDLE) updateDayData()
            }
        }
        mViewBind.pvYear.addOnScrollListener(scroll)
        mViewBind.pvMonth.addOnScrollListener(scroll)
        // Runs after the root is laid out; the day list is filled last because it depends on the
        // centered year and month.
        mViewBind.root.post {
            mViewBind.pvYear.setTextList(yearList)
            mViewBind.pvYear.scrollToPosition(year-yearMin)
            mViewBind.pvMonth.setTextList(monthList)
            mViewBind.pvMonth.scrollToPosition(month-1)
            mViewBind.pvHour.setTextList(hourList)
            mViewBind.pvHour.scrollToPosition(hour)
            mViewBind.pvMinute.setTextList(minuteList)
            mViewBind.pvMinute.scrollToPosition(minute)
            updateDayData()
        }
    }

    private var showTimeInMillis = 0L
    /**
     * Applies a time from show(Long) only when it is positive; it is then reset to 0, so a later
     * plain show() keeps the current positions.
     */
    override fun loadView() {
        super.loadView()
        if(showTimeInMillis > 0){
            val rightNow = Calendar.getInstance()
            rightNow.timeInMillis = showTimeInMillis
            year = rightNow.get(Calendar.YEAR)
            month = rightNow.get(Calendar.MONTH) + 1
            day = rightNow.get(Calendar.DAY_OF_MONTH)
            hour = rightNow.get(Calendar.HOUR_OF_DAY)
            minute = rightNow.get(Calendar.MINUTE)

            mViewBind.pvYear.scrollToPosition(year-yearMin)
            mViewBind.pvMonth.scrollToPosition(month-1)
            mViewBind.pvHour.scrollToPosition(hour)
            mViewBind.pvMinute.scrollToPosition(minute)

            // Called directly so the day list and the pending day follow the new year and month
            // without waiting for a scroll to settle.
            updateDayData()

            showTimeInMillis = 0
        }
    }

    /**
     * Stores the time for loadView to apply, then shows the dialog.
     */
    fun show(showTimeInMillis: Long){
        this.showTimeInMillis = showTimeInMillis
        show()
    }
}
