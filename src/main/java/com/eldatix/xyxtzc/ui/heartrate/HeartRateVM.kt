/*
 * Exposes heart-rate records as cold flows, so each database or manager call runs only when the
 * flow is collected and emits a result or a fallback value instead of throwing.
 */
package com.eldatix.xyxtzc.ui.heartrate

import com.eldatix.xyxtzc.app.FzApp
import com.eldatix.activity.ext.CoroutineUtils
import com.eldatix.activity.ext.toCollectableFlow
import com.eldatix.xyxtzc.room.RoomUtil
import com.eldatix.xyxtzc.room.bean.HeartRate
import com.eldatix.xyxtzc.ui.base.BaseViewModel
import ralviNex.HeartRateManager
import kotlinx.coroutines.flow.flow

class HeartRateVM : BaseViewModel() {
    override fun loadData() {
    }

    /**
     * Inserts a new reading stamped with the current time, posts true to the app-wide
     * addOrEditHrLiveData, then emits true; any failure emits false.
     */
    fun add(heartRate: Int, timeInMillis: Long) = flow {
        try {
            val rate = HeartRate(0, heartRate, timeInMillis, System.currentTimeMillis())
            if (rate.id > 0) {
                RoomUtil.getHeartRateDao().update(rate)
            } else {
                rate.id = 0
                RoomUtil.getHeartRateDao().insert(rate)
            }
            FzApp.appViewModel.addOrEditHrLiveData.postValue(true)
            emit(true)
        } catch (e: Throwable) {
            CoroutineUtils.ensureLoaded()
            emit(false)
        }
    }

    /**
     * Emits one list in queryOrderByMeasureTime order, or an empty list if the query throws.
     */
    fun queryAll() = flow {
        try {
            emit(RoomUtil.getHeartRateDao().queryOrderByMeasureTime())
        } catch (e: Throwable) {
            CoroutineUtils.ensureLoaded()
            emit(arrayListOf())
        }
    }

    /**
     * Unlike add and queryAll, this flow is returned through toCollectableFlow.
     */
    fun delete(heartRate: HeartRate) = flow {
        try {
            HeartRateManager.delete(heartRate)
            emit(true)
        } catch (e: Throwable) {
            CoroutineUtils.ensureLoaded()
            emit(false)
        }
    }.toCollectableFlow()
}
