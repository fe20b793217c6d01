/*
 * Carries an optional PIN string that Moshi reads from the "pin" JSON key, and makes it Parcelable
 * by writing and reading that one nullable string, so a null pin comes back as null.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CardPinResponseData(
    @Json(name = "pin") val pin: String? = null

): Parcelable
{
    companion object CREATOR : Parcelable.Creator<CardPinResponseData>
    {
        override fun createFromParcel(parcel: Parcel): CardPinResponseData
        {
            return CardPinResponseData(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CardPinResponseData?>
        {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(pin)
    }
}
