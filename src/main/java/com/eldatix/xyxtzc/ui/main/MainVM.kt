/*
 * Exposes cold flows that read the latest blood pressure, blood sugar and heart rate records
 * through Room DAOs. Each collection runs its query afresh and emits the first row from
 * queryOrderByMeasureTimeLast, or null.
 */
package com.eldatix.xyxtzc.ui.main

import com.eldatix.activity.ext.CoroutineUtils
import com.eldatix.xyxtzc.room.RoomUtil
import com.eldatix.xyxtzc.room.bean.BloodPressure
import com.eldatix.xyxtzc.room.bean.BloodSugar
import com.eldatix.xyxtzc.room.bean.HeartRate
import com.eldatix.xyxtzc.ui.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MainVM: BaseViewModel() {

    /**
     * Nothing is preloaded; records are read only when a query flow is collected.
     */
    override fun loadData() {}

    fun queryBPLast(): Flow<BloodPressure?> = flow {
        try {
            RoomUtil.getBloodPressureDao().run {
                // An empty result list gives null instead of throwing.
                emit(queryOrderByMeasureTimeLast().firstOrNull())
            }
        } catch (e: Throwable) {
            // After a failed query, this call runs before null is emitted.
            CoroutineUtils.ensureLoaded()
            emit(null)
        }
    }

    fun queryBSLast(): Flow<BloodSugar?> = flow {
        try {
            RoomUtil.getBloodSugarDao().run {
                emit(queryOrderByMeasureTimeLast().firstOrNull())
            }
        } catch (e: Throwable) {
            CoroutineUtils.ensureLoaded()
            emit(null)
        }
    }

    fun queryHRLast(): Flow<HeartRate?> = flow {
        try {
            RoomUtil.getHeartRateDao().run {
                emit(queryOrderByMeasureTimeLast().firstOrNull())
            }
        } catch (e: Throwable) {
            CoroutineUtils.ensureLoaded()
            emit(null)
        }
    }
}
