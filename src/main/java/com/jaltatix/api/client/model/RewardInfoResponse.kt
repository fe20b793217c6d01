/*
 * Wraps a status, a message and a RewardInfoResponseData payload from a JSON reply, and makes the
 * whole envelope Parcelable. It writes the status as its enum name, then the message, then the
 * payload inline, and the Parcel constructor reads them back in that order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RewardInfoResponse(

    @Json(name = "status") val status: RequestStatus,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: RewardInfoResponseData
) : Parcelable {
    /**
     * RequestStatus.valueOf throws if the stored name matches no constant.
     */
    constructor(parcel: Parcel) : this(
        RequestStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        RewardInfoResponseData.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(message)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardInfoResponse> {
        override fun createFromParcel(parcel: Parcel): RewardInfoResponse {
            return RewardInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<RewardInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

}
