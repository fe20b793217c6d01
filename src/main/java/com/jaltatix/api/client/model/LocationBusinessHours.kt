/*
 * Holds one location's opening hours as free text, one optional string per weekday, and writes
 * them to a parcel by hand. writeToParcel puts the days out from Monday to Sunday, and the parcel
 * constructor reads them back in that same order, so reordering either side shifts every day's
 * hours onto the wrong day.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class LocationBusinessHours(
    @Json(name = "monday") val monday: String? = null,
    @Json(name = "tuesday") val tuesday: String? = null,
    @Json(name = "wednesday") val wednesday: String? = null,
    @Json(name = "thursday") val thursday: String? = null,
    @Json(name = "friday") val friday: String? = null,
    @Json(name = "saturday") val saturday: String? = null,
    @Json(name = "sunday") val sunday: String? = null
) : Parcelable {
    /**
     * Reads seven strings, Monday first and Sunday last, matching writeToParcel; a day written as
     * null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * This order must match the constructor, so that Monday's text lands back in monday.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(monday)
        parcel.writeString(tuesday)
        parcel.writeString(wednesday)
        parcel.writeString(thursday)
        parcel.writeString(friday)
        parcel.writeString(saturday)
        parcel.writeString(sunday)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LocationBusinessHours> {
        override fun createFromParcel(parcel: Parcel): LocationBusinessHours = LocationBusinessHours(parcel)

        override fun newArray(size: Int): Array<LocationBusinessHours?> = arrayOfNulls(size)
    }
}
