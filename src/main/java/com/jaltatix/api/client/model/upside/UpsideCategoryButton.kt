/*
 * Holds a category tile's button settings: the label, type, Android value, placement, colors and
 * percentage figures, all as strings. Every field but type defaults to an empty string. The button
 * is parceled on its own and also nested inside UpsideCategory, which calls its writeToParcel and
 * CREATOR.createFromParcel directly.
 */
package com.jaltatix.api.client.model.upside

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UpsideCategoryButton(
    @Json(name = "type")
    val type: String,
    @Json(name = "button_text")
    val buttonText: String = "",
    @Json(name = "button_type")
    val buttonType: String = "",
    @Json(name = "android_value")
    val androidValue: String = "",
    @Json(name = "button_placement")
    val buttonPlacement: String = "",
    @Json(name = "button_text_color")
    val buttonTextColor: String = "",
    @Json(name = "button_background_color")
    val buttonBgColor: String = "",
    @Json(name = "value")
    val value: String = "",
    @Json(name = "percentage")
    val percentage: String = "",
    @Json(name = "filter_percentage")
    val filterPercentage: String = ""
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the ten strings in constructor order. Reading is positional, so if this order and
     * createFromParcel drift apart, every later field shifts, including the UpsideCategory fields
     * that follow in the same parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(buttonText)
        parcel.writeString(buttonType)
        parcel.writeString(androidValue)
        parcel.writeString(buttonPlacement)
        parcel.writeString(buttonTextColor)
        parcel.writeString(buttonBgColor)
        parcel.writeString(value)
        parcel.writeString(percentage)
        parcel.writeString(filterPercentage)
    }

    companion object CREATOR : Parcelable.Creator<UpsideCategoryButton> {
        override fun createFromParcel(parcel: Parcel): UpsideCategoryButton {
            // Every read is forced non-null because all ten properties are non-null Strings. A
            // parcel not produced by writeToParcel can therefore throw here.
            return UpsideCategoryButton(parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UpsideCategoryButton?> {
            return arrayOfNulls(size)
        }
    }
}
