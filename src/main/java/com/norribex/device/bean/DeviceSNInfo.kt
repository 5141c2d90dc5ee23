/*
 * Holds four optional device identification strings and passes them between components as a
 * Parcelable. Writing and reading both follow the order sn, key, pid, vid; changing one order
 * without the other would shift every field.
 */
package com.norribex.device.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceSNInfo(
    val sn : String? = "",
    val key : String? = "",
    val pid : String? = "",
    val vid : String? = "",
): Parcelable {
    /**
     * readString can return null, which is why every field is nullable even though Kotlin callers
     * get "" by default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sn)
        parcel.writeString(key)
        parcel.writeString(pid)
        parcel.writeString(vid)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for Android to find it when it rebuilds the object from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DeviceSNInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceSNInfo {
            return DeviceSNInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeviceSNInfo?> {
            return arrayOfNulls(size)
        }
    }
}
