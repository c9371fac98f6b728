/*
 * Gives the blood sugar screens cold flows for deleting, adding, listing and fetching the latest
 * reading; each one touches storage only when collected and then emits a single result. Each flow
 * catches any failure and emits a fallback (false, an empty list or null) instead of rethrowing,
 * so collectors deal with plain values rather than exceptions.
 */
package com.eldatix.xyxtzc.ui.bloodsugar

import com.eldatix.xyxtzc.app.FzApp
import com.eldatix.activity.ext.CoroutineUtils
import com.eldatix.activity.ext.toCollectableFlow
import com.eldatix.xyxtzc.http.bean.BSLevelConfig
import com.eldatix.xyxtzc.room.RoomUtil
import com.eldatix.xyxtzc.room.bean.BloodSugar
import com.eldatix.xyxtzc.ui.base.BaseViewModel
import com.eldatix.xyxtzc.utils.AppUtil
import kotlinx.coroutines.flow.flow
import ralviNex.BloodSugarManager

class BloodSugarVM: BaseViewModel() {
    override fun loadData() {
    }

    fun delete(bloodSugar: BloodSugar) = flow {
        try {
            BloodSugarManager.delete(bloodSugar)
            emit(true)
        }catch (t: Throwable){
            CoroutineUtils.ensureLoaded()
            emit(false)
        }
    }.toCollectableFlow()

    fun add(mmol: Double, timeInMillis: Long) = flow {
        try{
            val bloodSugar = BloodSugar(0, mmol, timeInMillis, System.currentTimeMillis())
            if(bloodSugar.id> 0){
                RoomUtil.getBloodSugarDao().update(bloodSugar)
            }else{
                bloodSugar.id = 0
                RoomUtil.getBloodSugarDao().insert(bloodSugar)
            }
            // Tells the app-wide view model that a reading changed so other screens can refresh;
            // postValue can be called from any thread the flow runs on.
            FzApp.appViewModel.addOrEditBsLiveData.postValue(true)
            emit(true)
        }catch (t: Throwable){
            CoroutineUtils.ensureLoaded()
            emit(false)
        }
    }.toCollectableFlow()

    fun queryAll() = flow {
        try {
            val list = ArrayList<Pair<BloodSugar, BSLevelConfig?>>()
            RoomUtil.getBloodSugarDao().queryOrderByMeasureTime().forEach {
                // Each reading is paired with the level for its mmol value, and that level may be
                // null.
                list.add(Pair(it, AppUtil.getBsLevel(it.mmol)))
            }
            emit(list)
        }catch (t: Throwable){
            CoroutineUtils.ensureLoaded()
            emit(ArrayList<Pair<BloodSugar, BSLevelConfig?>>())
        }
    }.toCollectableFlow()

    fun queryLast() = flow {
        try {
            // Only the first row of the query is used, so an empty table emits null.
            emit(RoomUtil.getBloodSugarDao().queryOrderByMeasureTimeLast().firstOrNull())
        }catch (t: Throwable){
            CoroutineUtils.ensureLoaded()
            emit(null)
        }
    }.toCollectableFlow()

}
