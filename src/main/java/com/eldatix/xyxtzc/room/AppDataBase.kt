/*
 * Declares the Room database with three tables at schema version 1 and one DAO getter per table;
 * AppDataBase_Impl supplies the bodies.
 */
package com.eldatix.xyxtzc.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.eldatix.xyxtzc.room.bean.BloodPressure
import com.eldatix.xyxtzc.room.bean.BloodSugar
import com.eldatix.xyxtzc.room.bean.HeartRate
import com.eldatix.xyxtzc.room.dao.BloodPressureDao
import com.eldatix.xyxtzc.room.dao.BloodSugarDao
import com.eldatix.xyxtzc.room.dao.HeartRateDao

/**
 * Changing any entity's columns needs a higher version here, or Room rejects the stored schema
 * when it opens the file.
 */
@Database(entities = [HeartRate::class, BloodPressure::class, BloodSugar::class], version = 1)
abstract class AppDataBase : RoomDatabase() {
    abstract fun heartRateDao(): HeartRateDao

    abstract fun bloodPressureDao(): BloodPressureDao

    abstract fun bloodSugarDao(): BloodSugarDao
}
