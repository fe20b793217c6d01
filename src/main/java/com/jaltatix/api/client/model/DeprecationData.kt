/*
 * Holds a status string and a closure date string, both kept as raw text, and writes them to a
 * parcel by hand.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DeprecationData(
    @Json(name = "status") val status: String? = null,
    @Json(name = "closure_date") val closureDate: String? = null
) : Parcelable {
    /**
     * Reads the status first, then the closure date, in the order writeToParcel writes them; a
     * null written comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * If a field is added, write it here and read it in the constructor at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(closureDate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeprecationData> {
        override fun createFromParcel(parcel: Parcel): DeprecationData = DeprecationData(parcel)

        override fun newArray(size: Int): Array<DeprecationData?> = arrayOfNulls(size)
    }
}
