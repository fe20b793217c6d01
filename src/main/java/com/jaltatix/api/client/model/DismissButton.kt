package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class DismissButton() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DismissButton> {
        override fun createFromParcel(parcel: Parcel): DismissButton = DismissButton(parcel)

        override fun newArray(size: Int): Array<DismissButton?> = arrayOfNulls(size)
    }
}
