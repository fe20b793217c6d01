/*
 * Represents a card API reply whose status, message and CardResponseData payload are all required,
 * parsed by Moshi and made Parcelable. writeToParcel writes the status constant name, then the
 * message, then the payload's own layout, and createFromParcel must read them back in that same
 * order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CardResponse (
    @Json(name = "status") val status: RequestStatus,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: CardResponseData,
): Parcelable
{
    companion object CREATOR: Parcelable.Creator<CardResponse>
    {
        override fun createFromParcel(parcel: Parcel): CardResponse
        {
            return CardResponse(
                RequestStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                CardResponseData.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CardResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(this.status.name)
        parcel.writeString(this.message)
        data.writeToParcel(parcel, flags)
    }
}
