/*
 * Defines the Room table `ecgMeasureRecord`, where each row is one ECG measurement. A row carries
 * its device details, summary results and the raw waveform of each lead, stored as byte arrays in
 * BLOB columns. Every BLOB and the `state` and `leads` columns have SQL defaults, so rows inserted
 * without them still get values.
 */
package com.norribex.dblibrary.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows only one row per `userId`, `timestamp` and `deviceId`. A repeated triple
 * conflicts on insert, and what happens then depends on the insert's conflict strategy.
 */
@Entity(
    tableName = "ecgMeasureRecord",
    indices = [
        Index(value = ["userId", "timestamp","deviceId"],unique = true)
    ]
)
data class EcgMeasureRecordBean(
    @PrimaryKey(autoGenerate = true)
    val id:Long,
    var userId:String,
    val deviceId: String = "",
    val deviceIotId: String = "",
    val timestamp: Long = 0,
    val thumbnail:String = "",
    val measureResult: Int = 0,
    val avgHeart: Int = 0,
    @ColumnInfo(defaultValue = "0")
    val leads: Int = 0,
    val mac:String = "",
    @ColumnInfo(typeAffinity = ColumnInfo.BLOB, defaultValue = "X''")
    var ecgI:ByteArray = byteArrayOf(),
    @ColumnInfo(typeAffinity = ColumnInfo.BLOB, defaultValue = "X''")
    var ecgII:ByteArray = byteArrayOf(),
    @ColumnInfo(typeAffinity = ColumnInfo.BLOB, defaultValue = "X''")
    var ecgIII:ByteArray = byteArrayOf(),
    @ColumnInfo(typeAffinity = ColumnInfo.BLOB, defaultValue = "X''")
    var ecgAVR:ByteArray = byteArrayOf(),
    @ColumnInfo(typeAffinity = ColumnInfo.BLOB, defaultValue = "X''")
    var ecgAVL:ByteArray = byteArrayOf(),
    @ColumnInfo(typeAffinity = ColumnInfo.BLOB, defaultValue = "X''")
    var ecgAVF:ByteArray = byteArrayOf(),
    @ColumnInfo(defaultValue = "0")
    var state:Int = 0,
    var upload:Boolean = false,
)
