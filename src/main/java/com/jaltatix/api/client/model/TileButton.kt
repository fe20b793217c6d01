/*
 * Describes a tile's button by its type, Android value and button type, decoded from JSON with
 * Moshi and passed through Android parcels.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Only type has no default, while the other two fields default to empty strings.
 */
data class TileButton(

    @Json(name = "type")
    val type: String,

    @Json(name = "android_value")
    val androidValue: String = "",

    @Json(name = "button_type")
    val buttonType: String = "",

) : Parcelable {

    /**
     * The three strings are written in the same order in which createFromParcel reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(androidValue)
        parcel.writeString(buttonType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TileButton> {
        override fun createFromParcel(parcel: Parcel): TileButton {
            return TileButton(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TileButton?> {
            return arrayOfNulls(size)
        }
    }
}
