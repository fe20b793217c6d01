/*
 * Holds no data. Its Parcelable methods write and read nothing, CREATOR builds a fresh empty
 * instance from any parcel, and newArray gives null-filled arrays.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class TransferTypesItem() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransferTypesItem> {
        override fun createFromParcel(parcel: Parcel): TransferTypesItem = TransferTypesItem(parcel)

        override fun newArray(size: Int): Array<TransferTypesItem?> = arrayOfNulls(size)
    }
}
