/*
 * An empty Parcelable: no fields are written or read, and createFromParcel returns a new instance
 * without consuming anything, so it takes no room in a parcel.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class UberTransaction() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UberTransaction> {
        override fun createFromParcel(parcel: Parcel): UberTransaction = UberTransaction(parcel)

        override fun newArray(size: Int): Array<UberTransaction?> = arrayOfNulls(size)
    }
}
