/*
 * Defines the Room entity for the breatheRecord table, which is also the Gson model for the same
 * record. Each property is stored in a column named after it. The @SerializedName values map JSON
 * keys that contain hyphens and slashes, which cannot be Kotlin identifiers, onto those
 * properties. The unique index on userId, timestamp and deviceId allows at most one row per user,
 * device and timestamp, so inserting a second row with the same three values conflicts. Each
 * ColumnInfo defaultValue is an SQL default, used when a row is written without that column, and
 * is separate from the Kotlin constructor default.
 */
package com.norribex.dblibrary.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * 呼吸记录表
 * @param ahiScore ahi得分
 * @param leakageScore 渗漏得分
 * @param respiratoryRateScore 呼吸率得分
 * @param usagetimeScore 治疗时间得分
 */
@Entity(
    tableName = "breatheRecord",
    indices = [Index(value = ["userId", "timestamp", "deviceId"], unique = true)]
)
data class BreatheRecordBean constructor(
    @field:PrimaryKey(autoGenerate = true) val id: Long,
    // 呼吸记录userId
    var userId: String,
    var recordId: String = "",
    val ahiScore: String = "",
    val deviceId: String = "",
    // 漏气损失等级
    val leakageLevel: Int = -1,
    val leakageScore: String = "",
    val respiratoryRateScore: String = "",
    // 睡眠质量
    @ColumnInfo(defaultValue = "-1") val score: Int = -1,
    // 时间戳
    @ColumnInfo(defaultValue = "0") val timestamp: Long = 0,
    @ColumnInfo(defaultValue = "") val usagetimeScore: String = "",
    // 设备阻塞呼吸暂停率 Apnea & Hypopnea Index
    @ColumnInfo(defaultValue = "-1") val ventilator_ahi_unit_HZ: Int = -1,
    // 设备值平均通气泄漏 Average Ventilation Leakage,单位：升/每分钟
    @ColumnInfo(defaultValue = "0") @SerializedName("ventilator_aug-leakage_unit_L/min") val ventilator_aug_leakage_unit_L_min: Float = 0.0f,
    // 设备值平均气压 Average Pressure,单位：cmH2O
    @ColumnInfo(defaultValue = "0") @SerializedName("ventilator_aug-pressure_unit_cmH2O") val ventilator_aug_pressure_cmH2O: Float = 0.0f,
    // 设备值平均呼吸 Average Respiratory Rate,单位：每分钟/次
    @ColumnInfo(defaultValue = "-1") @SerializedName("ventilator_aug-respiratoryrate_unit_RPM") val ventilator_aug_respiratoryrate_unit_RPM: Int = -1,
    // 设备值平均潮气量 Average Tidal Volume,单位：毫升
    @ColumnInfo(defaultValue = "0") @SerializedName("ventilator_aug-tidalvolume_unit_ml") val ventilator_aug_tidalvolume_unit_ml: Float = 0.0f,
    // 设备值最大通气泄漏 Maximum Ventilation Leakage,单位：升/每分钟
    @ColumnInfo(defaultValue = "0") @SerializedName("ventilator_max-leakage_unit_L/min") val ventilator_max_leakage_unit_L_min: Float = 0.0f,
    // 设备值最大气压 Maximum Pressure,单位：cmH2O
    @ColumnInfo(defaultValue = "0") @SerializedName("ventilator_max-pressure_unit_cmH2O") val ventilator_max_pressure_cmH2O: Float = 0.0f,
    // 设备值最大呼吸 Maximum Respiratory Rate,单位：每分钟/次
    @ColumnInfo(defaultValue = "0") @SerializedName("ventilator_max-respiratoryrate_unit_RPM") val ventilator_max_respiratoryrate_unit_RPM: Int = 0,
    // 设备值最大潮气量 Maximum Tidal Volume,单位：毫升
    @ColumnInfo(defaultValue = "0") @SerializedName("ventilator_max-tidalvolume_unit_ml") val ventilator_max_tidalvolume_unit_ml: Float = 0.0f,
    // 设备值最小通气泄漏 Minimum Ventilation Leakage,单位：升/每分钟
    @ColumnInfo(defaultValue = "0") @SerializedName("ventilator_min-leakage_unit_L/min") val ventilator_min_leakage_unit_L_min: Float = 0.0f,
    // 设备值最小气压 Minimum Pressure,单位：cmH2O
    @ColumnInfo(defaultValue = "0") @SerializedName("ventilator_min-pressure_unit_cmH2O") val ventilator_min_pressure_cmH2O: Float = 0.0f,
    // 设备值最小呼吸 Minimum Respiratory Rate,单位：每分钟/次
    @ColumnInfo(defaultValue = "0") @SerializedName("ventilator_min-respiratoryrate_unit_RPM") val ventilator_min_respiratoryrate_unit_RPM: Int = 0,
    // 设备值最小潮气量 Minimum Tidal Volume,单位：毫升
    @ColumnInfo(defaultValue = "0") @SerializedName("ventilator_min-tidalvolume_unit_ml") val ventilator_min_tidalvolume_unit_ml: Float = 0.0f,
    // 设备值压力 Pressure,单位：cmH2O
    @ColumnInfo(defaultValue = "0") @SerializedName("ventilator_pressure_unit_cmH2O") val ventilator_pressure_cmH2O: Float = 0.0f,
    // 设备值使用时间 Device Usage Time,单位：分
    @ColumnInfo(defaultValue = "0") @SerializedName("ventilator_timestamp_unit_MIN") val ventilator_usagetime_unit_MIN: Int = -1,

    // 压力单位
    @ColumnInfo(defaultValue = "") @SerializedName("pressureUnit") val pressureUnit: String = "",
    // 呼吸暂停与通气不足等级 AHI
    @ColumnInfo(defaultValue = "0") @SerializedName("ahiLevel") val ahiLevel: Int = 0,
    // 治疗使用天数（时间）等级
    @ColumnInfo(defaultValue = "0") @SerializedName("useTimeLevel") val useTimeLevel: Int = 0,
    // 呼吸率等级
    @ColumnInfo(defaultValue = "0") @SerializedName("respiratoryRateLevel") val respiratoryRateLevel: Int = 0,
    @ColumnInfo(defaultValue = "") @SerializedName("suggestion") val suggestion: String = "",
){
}
