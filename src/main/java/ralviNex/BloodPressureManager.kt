/*
 * Deletes a blood pressure row through its Room DAO, then posts true so deletion observers can
 * refresh.
 */
package ralviNex

import com.eldatix.xyxtzc.app.FzApp
import com.eldatix.xyxtzc.room.RoomUtil
import com.eldatix.xyxtzc.room.bean.BloodPressure

object BloodPressureManager {

    fun delete(bloodPressure: BloodPressure) {
        RoomUtil.getBloodPressureDao().delete(bloodPressure)
        FzApp.appViewModel.deleteBpLiveData.postValue(true)
    }
}
