/*
 * Declares the Room operations on BloodSugar rows, which BloodSugarDao_Impl carries out.
 */
package com.eldatix.xyxtzc.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.eldatix.xyxtzc.room.bean.BloodSugar

@Dao
interface BloodSugarDao {
    @Insert
    fun insert(vararg bloodSugars: BloodSugar)

    @Delete
    fun delete(bloodSugar: BloodSugar)

    @Update
    fun update(vararg bloodSugars: BloodSugar)

    @Query("SELECT * FROM BloodSugar order by measure_time DESC")
    fun queryOrderByMeasureTime(): List<BloodSugar>

    /**
     * Yields an empty list or the single row with the greatest measure_time; when two rows share
     * that time, the query does not fix which one comes back.
     */
    @Query("SELECT * FROM BloodSugar order by measure_time DESC limit 1")
    fun queryOrderByMeasureTimeLast(): List<BloodSugar>
}
