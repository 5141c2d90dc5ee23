/*
 * Holds four profile strings and makes them Parcelable, so the object can be passed between
 * Android components. The secondary constructor rebuilds an instance from a Parcel, and CREATOR is
 * the factory Android calls to do so.
 */
package com.norribex.cemhealth.bean

import android.os.Parcel
import android.os.Parcelable

data class FamilyBean(var account: String= "",
                      var headImgUrl: String= "",
                      var nickname: String= "",
                      var userId: String= "") : Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them (account, headImgUrl, nickname,
     * userId); reordering either side swaps values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(headImgUrl)
        parcel.writeString(nickname)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        // Returns zero because no file descriptors are written.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FamilyBean> {
        override fun createFromParcel(parcel: Parcel): FamilyBean {
            return FamilyBean(parcel)
        }

        override fun newArray(size: Int): Array<FamilyBean?> {
            return arrayOfNulls(size)
        }
    }
}
