/*
 * Room entity for the BloodSugar table, holding a Double mmol and two Long times.
 */
package com.eldatix.xyxtzc.room.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "BloodSugar")
data class BloodSugar(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "mmol")
    var mmol: Double = 0.0,
    @ColumnInfo(name = "measure_time")
    var measureTime: Long = 0,
    @ColumnInfo(name = "edit_time")
    var editTime: Long = 0
) {
    /**
     * Room ignores this no-arg form; an id of 0 means insert gets a generated key.
     */
    @Ignore
    constructor() : this(
        0
    )
}
