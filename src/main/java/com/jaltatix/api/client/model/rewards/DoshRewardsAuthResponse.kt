/*
 * Models a rewards auth response made of a RequestStatus, a message and a nested
 * DoshRewardsAuthData. It is parcelled as the status enum name, then the message, then the nested
 * data written in place, so the Parcel constructor must read in exactly that order.
 */
package com.jaltatix.api.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.RequestStatus
import com.squareup.moshi.Json

data class DoshRewardsAuthResponse(
    @Json(name = "status") val status: RequestStatus,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: DoshRewardsAuthData
) : Parcelable {
    constructor(parcel: Parcel) : this(
        RequestStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        DoshRewardsAuthData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(message)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoshRewardsAuthResponse> {
        override fun createFromParcel(parcel: Parcel): DoshRewardsAuthResponse {
            return DoshRewardsAuthResponse(parcel)
        }

        override fun newArray(size: Int): Array<DoshRewardsAuthResponse?> {
            return arrayOfNulls(size)
        }
    }
}
