/*
 * Defines a Parcelable type that holds no fields; both directions of the parcel trip are empty, so
 * a Policy read back from a Parcel is simply a newly built empty one.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class Policy() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Policy> {
        override fun createFromParcel(parcel: Parcel): Policy = Policy(parcel)

        override fun newArray(size: Int): Array<Policy?> = arrayOfNulls(size)
    }
}
