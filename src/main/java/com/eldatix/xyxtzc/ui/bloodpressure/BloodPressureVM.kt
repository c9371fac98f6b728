/*
 * Exposes blood pressure storage as cold flows that each emit one result: delete a record, insert
 * a new reading, list all readings paired with a level lookup, and fetch one latest reading. Each
 * flow catches any Throwable and emits a fallback value (false, an empty list or null), so
 * collectors get a value instead of an exception.
 */
package com.eldatix.xyxtzc.ui.bloodpressure

import com.eldatix.xyxtzc.app.FzApp
import com.eldatix.activity.ext.toCollectableFlow
import com.eldatix.xyxtzc.http.bean.BPLevelConfig
import com.eldatix.xyxtzc.room.RoomUtil
import com.eldatix.xyxtzc.room.bean.BloodPressure
import com.eldatix.xyxtzc.ui.base.BaseViewModel
import com.eldatix.xyxtzc.utils.AppUtil
import ralviNex.BloodPressureManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BloodPressureVM : BaseViewModel() {
    override fun loadData() {}

    /**
     * Only this flow is passed through toCollectableFlow; the other three are returned as plain
     * flows.
     */
    fun delete(bloodPressure: BloodPressure): Flow<Boolean> = flow {
        try {
            BloodPressureManager.delete(bloodPressure)
            emit(true)
        } catch (e: Throwable) {
            emit(false)
        }
    }.toCollectableFlow()

    fun add(systolic: Int, diastolic: Int, pulse: Int, timeInMillis: Long): Flow<Boolean> =
        flow {
            try {
                val data = BloodPressure(
                    id = 0,
                    systolic = systolic,
                    diastolic = diastolic,
                    pulse = pulse,
                    measureTime = timeInMillis,
                    editTime = System.currentTimeMillis()
                )
                if (data.id > 0) {
                    RoomUtil.getBloodPressureDao().update(data)
                } else {
                    data.id = 0
                    RoomUtil.getBloodPressureDao().insert(data)
                }
                // Runs only after the insert succeeds: it posts true to the app-wide view model so
                // observers learn of the new reading. A failed insert skips this and emits false.
                FzApp.appViewModel.addOrEditBpLiveData.postValue(true)
                emit(true)
            } catch (e: Throwable) {
                emit(false)
            }
        }

    fun queryAll(): Flow<List<Pair<BloodPressure, BPLevelConfig?>>> = flow {
        try {
            val result = mutableListOf<Pair<BloodPressure, BPLevelConfig?>>()
            RoomUtil.getBloodPressureDao().queryOrderByMeasureTime().forEach {
                // Pairs each reading with AppUtil.getBpLevel for its systolic and diastolic
                // values; the second part of the pair may be null.
                result.add(Pair(it, AppUtil.getBpLevel(it.systolic, it.diastolic)))
            }
            emit(result)
        } catch (e: Throwable) {
            emit(mutableListOf())
        }
    }

    fun queryLast(): Flow<BloodPressure?> = flow {
        try {
            // If the query returns an empty list, firstOrNull gives null rather than throwing.
            emit(RoomUtil.getBloodPressureDao().queryOrderByMeasureTimeLast().firstOrNull())
        } catch (e: Throwable) {
            emit(null)
        }
    }
}
