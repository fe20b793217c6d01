/*
 * Describes a clickable piece of text from JSON, with its color, values, an optional banner type
 * and an optional right-icon flag, and carries it across Android parcels. Each nullable enum or
 * Boolean field is written as a 0 or 1 presence int followed by its value. createFromParcel reads
 * every field back in exactly the order writeToParcel wrote it.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TextClick(
    @Json(name = "text")
    val text: String? = null,

    @Json(name = "textColor")
    val textColor: String? = null,

    @Json(name = "android_value")
    val androidValue: String? = null,

    @Json(name = "value")
    val value: String? = null,

    @Json(name = "type")
    val type: TextClickBannerType? = null,

    @Json(name = "right_icon")
    val rightIcon: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(androidValue)
        parcel.writeString(value)
        // The enum is stored by its constant name, so NAVIGATION is written as "NAVIGATION" rather
        // than "navigation", and valueOf restores it from that name.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        // A null rightIcon takes one int (0), while true takes two ints (1, 1), so the reader
        // checks the first int before it reads the second.
        if (rightIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (rightIcon) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR gives Java the static CREATOR field that Android
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<TextClick> {
        override fun createFromParcel(parcel: Parcel): TextClick {
            return TextClick(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else TextClickBannerType.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<TextClick?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The Json names map wire strings to constants, and value keeps the same lowercase string.
     */
    enum class TextClickBannerType(val value: String) {
        @Json(name = "contentful")
        CONTENTFUL("contentful"),

        @Json(name = "navigation")
        NAVIGATION("navigation"),

        @Json(name = "webview")
        WEB_VIEW("webview"),
    }

}
