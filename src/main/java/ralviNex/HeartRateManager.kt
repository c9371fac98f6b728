/*
 * Deletes a heart rate row through its Room DAO, then posts true to the app-wide deletion
 * LiveData.
 */
package ralviNex

import com.eldatix.xyxtzc.app.FzApp
import com.eldatix.xyxtzc.room.RoomUtil
import com.eldatix.xyxtzc.room.bean.HeartRate

object HeartRateManager {

    fun delete(heartRate: HeartRate) {
        RoomUtil.getHeartRateDao().delete(heartRate)
        FzApp.appViewModel.deleteHrLiveData.postValue(true)
    }
}
