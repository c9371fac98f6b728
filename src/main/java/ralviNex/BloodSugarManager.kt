/*
 * Deletes a blood sugar row through its Room DAO, then posts true to the app-wide deletion
 * LiveData.
 */
package ralviNex

import com.eldatix.xyxtzc.app.FzApp
import com.eldatix.xyxtzc.room.RoomUtil
import com.eldatix.xyxtzc.room.bean.BloodSugar

object BloodSugarManager {

    fun delete(bloodSugar: BloodSugar) {
        RoomUtil.getBloodSugarDao().delete(bloodSugar)
        FzApp.appViewModel.deleteBsLiveData.postValue(true)
    }
}
