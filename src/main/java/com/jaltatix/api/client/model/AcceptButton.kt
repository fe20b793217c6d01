package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class AcceptButton() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AcceptButton> {
        override fun createFromParcel(parcel: Parcel): AcceptButton = AcceptButton(parcel)

        override fun newArray(size: Int): Array<AcceptButton?> = arrayOfNulls(size)
    }
}
