/*
 * Defines a Parcelable type with no fields; writeToParcel is a no-op and the Parcel constructor
 * discards its argument, so a parcelled Questions comes back empty.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class Questions() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Questions> {
        override fun createFromParcel(parcel: Parcel): Questions = Questions(parcel)

        override fun newArray(size: Int): Array<Questions?> = arrayOfNulls(size)
    }
}
