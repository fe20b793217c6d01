package com.jaltatix.api.client.model.upc

import android.os.Parcel
import android.os.Parcelable

class UserPayoutsHistoryResponseData() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserPayoutsHistoryResponseData> {
        override fun createFromParcel(parcel: Parcel): UserPayoutsHistoryResponseData = UserPayoutsHistoryResponseData(parcel)

        override fun newArray(size: Int): Array<UserPayoutsHistoryResponseData?> = arrayOfNulls(size)
    }
}
