/*
 * Parcelable with no fields: writeToParcel writes nothing, and reading from a parcel builds a
 * fresh empty instance.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class Click() : Parcelable {
    constructor(parcel: Parcel) : this()

    /**
     * Nothing to write, so the matching constructor reads nothing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Click> {
        override fun createFromParcel(parcel: Parcel): Click = Click(parcel)

        override fun newArray(size: Int): Array<Click?> = arrayOfNulls(size)
    }
}
