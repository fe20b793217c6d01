package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class Others() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Others> {
        override fun createFromParcel(parcel: Parcel): Others = Others(parcel)

        override fun newArray(size: Int): Array<Others?> = arrayOfNulls(size)
    }
}
