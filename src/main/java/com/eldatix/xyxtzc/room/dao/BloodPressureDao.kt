/*
 * Declares the Room operations on BloodPressure rows; BloodPressureDao_Impl carries each one out
 * on the calling thread.
 */
package com.eldatix.xyxtzc.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.eldatix.xyxtzc.room.bean.BloodPressure

@Dao
interface BloodPressureDao {
    @Insert
    fun insert(vararg bloodPressures: BloodPressure)

    @Delete
    fun delete(bloodPressure: BloodPressure)

    @Update
    fun update(vararg bloodPressures: BloodPressure)

    @Query("SELECT * FROM BloodPressure order by measure_time DESC")
    fun queryOrderByMeasureTime(): List<BloodPressure>

    /**
     * Returns a list of at most one row, the one with the latest measure_time; the list is empty
     * when the table is.
     */
    @Query("SELECT * FROM BloodPressure order by measure_time DESC limit 1")
    fun queryOrderByMeasureTimeLast(): List<BloodPressure>
}
