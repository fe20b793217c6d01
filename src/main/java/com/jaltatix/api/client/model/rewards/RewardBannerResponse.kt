/*
 * Wraps a reward banner API reply made of a RequestStatus, a message and a
 * RewardBannerResponseData payload, none of them nullable. Parceling writes the status by its enum
 * name, then the message, then the payload inline. The Parcel constructor reads them back in that
 * same order.
 */
package com.jaltatix.api.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.RequestStatus
import com.squareup.moshi.Json

data class RewardBannerResponse(
    @Json(name = "status")
    val status: RequestStatus,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data : RewardBannerResponseData
) : Parcelable {
    constructor(parcel: Parcel) : this(
        RequestStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        RewardBannerResponseData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(message)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardBannerResponse> {
        override fun createFromParcel(parcel: Parcel): RewardBannerResponse {
            return RewardBannerResponse(parcel)
        }

        override fun newArray(size: Int): Array<RewardBannerResponse?> {
            return arrayOfNulls(size)
        }
    }

}
