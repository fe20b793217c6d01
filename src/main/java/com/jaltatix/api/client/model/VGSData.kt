/*
 * Carries a card number, read from the JSON key card_number. It is parcelled as a single string
 * that createFromParcel reads back into the only constructor argument.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VGSData(
    @Json(name = "card_number")
    val cardNumber: String?
) : Parcelable {
    class Creator : Parcelable.Creator<VGSData> {
        override fun createFromParcel(parcel: Parcel): VGSData {
            return VGSData(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VGSData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VGSData> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, and readString returns it as null, so a missing card number
        // round-trips unchanged.
        parcel.writeString(cardNumber)
    }

    override fun describeContents(): Int {
        return 0
    }
}
