/*
 * Holds badge text and an optional call to action, mapped from JSON keys by Gson's SerializedName
 * and passed between Android components as a Parcelable.
 */
package com.jaltatix.core.contentful

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InfoBadge(
    @SerializedName("text") val text: String,
    @SerializedName("cta") val cta: InfoBadgeCTA?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else InfoBadgeCTA(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InfoBadge> {
        override fun createFromParcel(parcel: Parcel) = InfoBadge(parcel)
        override fun newArray(size: Int): Array<InfoBadge?> = arrayOfNulls(size)
    }
}
