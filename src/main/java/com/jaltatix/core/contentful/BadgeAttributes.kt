package com.jaltatix.core.contentful

import android.os.Parcel
import android.os.Parcelable

import u5.c_2

data class BadgeAttributes(
    val font: String,
    @field:c_2("text_color") val textColor: String,
    @field:c_2("text_style") val textStyle: String,
    @field:c_2("text_weight") val textWeight: String,
    @field:c_2("background_color") val backgroundColor: String,
    @field:c_2("click_action") val clickAction: String
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them, so reordering either side shifts
     * every value. The !! holds because writeToParcel only writes the non-null properties.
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(font)
        parcel.writeString(textColor)
        parcel.writeString(textStyle)
        parcel.writeString(textWeight)
        parcel.writeString(backgroundColor)
        parcel.writeString(clickAction)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BadgeAttributes> {
        override fun createFromParcel(parcel: Parcel): BadgeAttributes {
            return BadgeAttributes(parcel)
        }

        override fun newArray(size: Int): Array<BadgeAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
