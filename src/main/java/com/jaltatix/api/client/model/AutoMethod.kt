/*
 * Holds one optional ting string and moves it across Android parcels by hand, writing and reading
 * that single string.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AutoMethod(
    @Json(name = "ting") val ting: String? = null
) : Parcelable {
    /**
     * Reads back the one string that writeToParcel wrote; a null written comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ting)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AutoMethod> {
        override fun createFromParcel(parcel: Parcel): AutoMethod = AutoMethod(parcel)

        override fun newArray(size: Int): Array<AutoMethod?> = arrayOfNulls(size)
    }
}
