/*
 * Holds a call to action's label, click action and value, which Gson names from the JSON keys
 * text, click_action and value, and parcels them as three strings in that order.
 */
package com.jaltatix.core.contentful

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InfoBadgeCTA(
    @SerializedName("text") val text: String,
    @SerializedName("click_action") val clickAction: String,
    @SerializedName("value") val value: String
) : Parcelable {
    /**
     * Each !! throws if a null string is read, which writeToParcel never produces from these
     * non-null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(clickAction)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InfoBadgeCTA> {
        override fun createFromParcel(parcel: Parcel) = InfoBadgeCTA(parcel)
        override fun newArray(size: Int): Array<InfoBadgeCTA?> = arrayOfNulls(size)
    }
}
