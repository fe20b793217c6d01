package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class Monthly() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Monthly> {
        override fun createFromParcel(parcel: Parcel): Monthly = Monthly(parcel)

        override fun newArray(size: Int): Array<Monthly?> = arrayOfNulls(size)
    }
}
