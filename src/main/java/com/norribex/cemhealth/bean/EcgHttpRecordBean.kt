/*
 * Holds one ECG record in the form exchanged as JSON through Gson. The @SerializedName keys fix
 * the wire names for six lead signals and the record's metadata.
 */
package com.norribex.cemhealth.bean

import com.google.gson.annotations.SerializedName

/**
 * Every lead list is nullable, so an absent key leaves that lead null. The key suffix marks the
 * samples as integers in microvolts. Status and timestamp remain mutable after parsing.
 */
data class EcgHttpRecordBean(
    //Ⅰ导联
    @SerializedName("ecg_signal_unit_uV")
    var ecg_signal_unit_uV: List<Int>?,

    //Ⅱ导联
    @SerializedName("ecg_signall_unit_uV")
    var ecg_signall_unit_uV: List<Int>?,

    //Ⅲ导联
    @SerializedName("ecg_signalll_unit_uV")
    var ecg_signalll_unit_uV: List<Int>?,

    @SerializedName("ecg_signalaVR_unit_uV")
    val ecg_signalaVR_unit_uV: List<Int>?,
    @SerializedName("ecg_signalaVL_unit_uV")
    val ecg_signalaVL_unit_uV: List<Int>?,
    @SerializedName("ecg_signalaVF_unit_uV")
    val ecg_signalaVF_unit_uV: List<Int>?,

    @SerializedName("ecg_type")
    val ecg_type: Int = 0,
    @SerializedName("health_rate_unit_BPM")
    val health_rate_unit_BPM: Int = 0,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,

    @SerializedName("status")
    var status: Int = 0,

    @SerializedName("timestamp")
    var timestamp: Long = 0


)
