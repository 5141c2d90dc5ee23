package com.norribex.healthble.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 设备序列号信息
 *
 * 包含设备的序列号、密钥、产品 ID 和厂商 ID。
 *
 * @property sn 设备序列号
 * @property key 设备密钥
 * @property pid 产品 ID (PID)
 * @property vid 厂商 ID (VID)
 */
data class DeviceSNInfo(
    val sn: String? = "",
    val key: String? = "",
    val pid: String? = "",
    val vid: String? = ""
) : Parcelable {

    /**
     * Fields are read in the order writeToParcel writes them: sn, key, pid, vid. readString may
     * return null, so every field stays nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    /**
     * Keep this order in step with the Parcel constructor. Swapping two writes silently swaps
     * those values on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sn)
        parcel.writeString(key)
        parcel.writeString(pid)
        parcel.writeString(vid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceSNInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceSNInfo {
            return DeviceSNInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeviceSNInfo?> {
            return arrayOfNulls(size)
        }
    }
}
