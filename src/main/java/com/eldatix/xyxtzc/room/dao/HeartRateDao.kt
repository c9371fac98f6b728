package com.eldatix.xyxtzc.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.eldatix.xyxtzc.room.bean.HeartRate

@Dao
interface HeartRateDao {
    @Insert
    fun insert(vararg heartRates: HeartRate)

    @Delete
    fun delete(heartRate: HeartRate)

    @Update
    fun update(vararg heartRates: HeartRate)

    @Query("SELECT * FROM HeartRate WHERE id LIKE:id")
    fun findById(id: Int): HeartRate?

    @Query("SELECT * FROM HeartRate")
    fun queryAll(): List<HeartRate>

    @Query("SELECT * FROM HeartRate order by measure_time DESC")
    fun queryOrderByMeasureTime(): List<HeartRate>

    @Query("SELECT * FROM HeartRate order by measure_time DESC limit 1")
    fun queryOrderByMeasureTimeLast(): List<HeartRate>
}
