package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class PaidAppUserDetails() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaidAppUserDetails> {
        override fun createFromParcel(parcel: Parcel): PaidAppUserDetails = PaidAppUserDetails(parcel)

        override fun newArray(size: Int): Array<PaidAppUserDetails?> = arrayOfNulls(size)
    }
}
