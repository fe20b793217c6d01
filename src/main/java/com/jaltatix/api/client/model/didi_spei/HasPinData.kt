/*
 * Models the has_pin, spei_enabled and spei_disabled_time JSON fields, all nullable, and parcels
 * them in a fixed order: two flagged Booleans and then a string.
 */
package com.jaltatix.api.client.model.didi_spei

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class HasPinData(
    @Json(name = "has_pin")
    val has_pin: Boolean?,
    @Json(name = "spei_enabled")
    val spei_enabled: Boolean?,
    @Json(name = "spei_disabled_time")
    val spei_disabled_time: String?
) :Parcelable{
    // Each Boolean is a presence flag followed by its value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString()
    ) {
    }

    /**
     * Every Boolean takes two ints, so has_pin = true with spei_enabled = null writes 1, 1, 0 and
     * then the string; the reader takes the second int only when the first is non-zero.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val has_pin = has_pin
        if (has_pin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (has_pin) 1 else 0)
        }
        val spei_enabled = spei_enabled
        if (spei_enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (spei_enabled) 1 else 0)
        }
        // writeString and readString carry null directly, so spei_disabled_time needs no separate
        // flag.
        parcel.writeString(spei_disabled_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HasPinData> {
        override fun createFromParcel(parcel: Parcel): HasPinData {
            return HasPinData(parcel)
        }

        override fun newArray(size: Int): Array<HasPinData?> {
            return arrayOfNulls(size)
        }
    }
}
