package com.norribex.cemhealth.bean

import com.google.gsons.annotations.Expose
import com.google.gsons.annotations.SerializedName

data class EcgHttpListRecordBean(
    @Expose
    @SerializedName("deviceId")
    val deviceId: String = "",
    val list: List<EcgHttpRecordBean> = emptyList()
)
