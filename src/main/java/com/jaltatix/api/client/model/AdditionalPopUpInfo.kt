/*
 * Holds three nullable pop-up strings, with isRotating kept as text that defaults to "false". It
 * parcels them as three consecutive strings in declaration order, and createFromParcel reads them
 * back by position.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

data class AdditionalPopUpInfo(
    val reward_category: String? = "",
    val device: String? = "",
    val isRotating: String? = "false"
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AdditionalPopUpInfo> {
        override fun createFromParcel(parcel: Parcel): AdditionalPopUpInfo {
            // Constructor defaults are not applied here, so a null written by writeToParcel comes
            // back as null rather than as the empty string or "false".
            return AdditionalPopUpInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AdditionalPopUpInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reward_category)
        parcel.writeString(device)
        parcel.writeString(isRotating)
    }

    override fun describeContents(): Int = 0
}
