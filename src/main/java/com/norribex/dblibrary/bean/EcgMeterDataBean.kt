/*
 * Maps the `ecgMeterData` table, where each row holds one voltage reading for one lead. A row is
 * tied to its parent `ecgMeasureRecord` row through `recordId`, and the CASCADE rule deletes its
 * readings when that parent is deleted.
 */
package com.norribex.dblibrary.bean

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows one reading per user, timestamp, device and lead. The named `recordId`
 * index serves lookups and cascades from the parent.
 */
@Deprecated("暂不启用，数据量大改用BLOB")
@Entity(
    tableName = "ecgMeterData",
    foreignKeys = [
        ForeignKey(
            entity = EcgMeasureRecordBean::class,
            parentColumns = ["id"],
            childColumns = ["recordId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["userId", "timestamp","deviceId","leads"],unique = true),
        Index(value = ["recordId"],name = "idx_ecg_meter_data_record_id")
    ]
)
data class EcgMeterDataBean (
    @PrimaryKey(autoGenerate = true)
    val id:Long,
    var recordId:Long,
    var userId:String,
    val deviceId: String = "",
    val deviceIotId: String = "",
    val voltage: Double = 0.0,
    val leads: Int = 0,
    val timestamp: Long = 0,
    val mac: String = "",
)
