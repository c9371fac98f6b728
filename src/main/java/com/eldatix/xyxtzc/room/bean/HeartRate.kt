/*
 * Room entity for the HeartRate table, holding an Int rate and two Long times.
 */
package com.eldatix.xyxtzc.room.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "HeartRate")
data class HeartRate(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "heart_rate")
    var heartRate: Int = 0,
    @ColumnInfo(name = "measure_time")
    var measureTime: Long = 0,
    @ColumnInfo(name = "edit_time")
    var editTime: Long = 0
) {
    /**
     * Room ignores this no-arg form; its zero id is replaced by a generated key on insert.
     */
    @Ignore
    constructor() : this(
        0
    )
}
