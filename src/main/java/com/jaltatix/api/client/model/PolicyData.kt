/*
 * Defines a Parcelable type that holds no fields; writeToParcel adds no bytes and the Parcel
 * constructor delegates to the empty one, so any PolicyData read back carries nothing.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class PolicyData() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PolicyData> {
        override fun createFromParcel(parcel: Parcel): PolicyData = PolicyData(parcel)

        override fun newArray(size: Int): Array<PolicyData?> = arrayOfNulls(size)
    }
}
