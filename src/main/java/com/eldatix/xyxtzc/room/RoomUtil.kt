/*
 * Hands out DAOs from one shared Room database instance.
 */
package com.eldatix.xyxtzc.room

import androidx.room.Room
import com.eldatix.xyxtzc.app.BaseApp
import com.eldatix.xyxtzc.room.dao.BloodPressureDao
import com.eldatix.xyxtzc.room.dao.BloodSugarDao
import com.eldatix.xyxtzc.room.dao.HeartRateDao

object RoomUtil {

    /**
     * The database is built on the first DAO request, so BaseApp.appContext must be set by then;
     * lazy makes that creation thread-safe.
     */
    private val db by lazy {
        Room.databaseBuilder(
            BaseApp.appContext,
            AppDataBase::class.java,
            "app_database"
        ).build()
    }

    fun getHeartRateDao(): HeartRateDao = db.heartRateDao()

    fun getBloodPressureDao(): BloodPressureDao = db.bloodPressureDao()

    fun getBloodSugarDao(): BloodSugarDao = db.bloodSugarDao()
}
