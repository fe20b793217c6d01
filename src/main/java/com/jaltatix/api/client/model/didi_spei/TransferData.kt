/*
 * An empty Parcelable in the didi_spei package: it has no fields and writes or reads nothing. Each
 * createFromParcel call returns a new empty instance, and newArray returns nulls.
 */
package com.jaltatix.api.client.model.didi_spei

import android.os.Parcel
import android.os.Parcelable

class TransferData() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransferData> {
        override fun createFromParcel(parcel: Parcel): TransferData = TransferData(parcel)

        override fun newArray(size: Int): Array<TransferData?> = arrayOfNulls(size)
    }
}
