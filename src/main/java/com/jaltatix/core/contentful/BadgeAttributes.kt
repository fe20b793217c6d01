/*
 * Carries six string style attributes for a badge, which Gson maps from snake_case JSON keys. They
 * are flattened into an Android Parcel as six strings in a fixed order. The Parcel constructor
 * reads them back in that same order, so both methods must change together.
 */
package com.jaltatix.core.contentful

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BadgeAttributes(
    val font: String,
    @field:SerializedName("text_color") val textColor: String,
    @field:SerializedName("text_style") val textStyle: String,
    @field:SerializedName("text_weight") val textWeight: String,
    @field:SerializedName("background_color") val backgroundColor: String,
    @field:SerializedName("click_action") val clickAction: String
) : Parcelable {
    /**
     * Each readString is forced non-null with !!, so a null string in the parcel throws a
     * NullPointerException instead of building an object with a null field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * This write order is the constructor's read order; swapping two lines would silently exchange
     * values, for example putting textColor into font.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(font)
        parcel.writeString(textColor)
        parcel.writeString(textStyle)
        parcel.writeString(textWeight)
        parcel.writeString(backgroundColor)
        parcel.writeString(clickAction)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this Creator to rebuild instances; newArray returns a null-filled array for the
     * caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<BadgeAttributes> {
        override fun createFromParcel(parcel: Parcel): BadgeAttributes {
            return BadgeAttributes(parcel)
        }

        override fun newArray(size: Int): Array<BadgeAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
