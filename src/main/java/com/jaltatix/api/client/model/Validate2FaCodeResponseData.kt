/*
 * An empty Parcelable with no fields: parcelling writes nothing and reading consumes nothing, so
 * only the instance itself is carried. CREATOR's newArray gives null-filled arrays.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class Validate2FaCodeResponseData() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Validate2FaCodeResponseData> {
        override fun createFromParcel(parcel: Parcel): Validate2FaCodeResponseData = Validate2FaCodeResponseData(parcel)

        override fun newArray(size: Int): Array<Validate2FaCodeResponseData?> = arrayOfNulls(size)
    }
}
