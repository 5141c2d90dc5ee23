/*
 * Groups a list of EcgHttpRecordBean under one deviceId, and only deviceId carries Gson's @Expose.
 */
package com.norribex.cemhealth.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcgHttpListRecordBean(
    @Expose
    @SerializedName("deviceId")
    val deviceId: String = "",
    val list: List<EcgHttpRecordBean> = emptyList()
)
