/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so every instance round-trips as a new empty object.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class TransferLimit() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransferLimit> {
        override fun createFromParcel(parcel: Parcel): TransferLimit = TransferLimit(parcel)

        override fun newArray(size: Int): Array<TransferLimit?> = arrayOfNulls(size)
    }
}
