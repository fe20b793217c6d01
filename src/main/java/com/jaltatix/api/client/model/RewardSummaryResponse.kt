/*
 * Wraps a request status, a message and reward summary data as a response, from JSON and as a
 * Parcelable. data is non-null, so it is written with no presence flag and read back through
 * RewardSummaryResponseData's creator right after the message.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RewardSummaryResponse(
    @Json(name = "status") val status: RequestStatus,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: RewardSummaryResponseData
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardSummaryResponse> = object: Parcelable.Creator<RewardSummaryResponse> {
            override fun createFromParcel(parcel: Parcel): RewardSummaryResponse {
                return RewardSummaryResponse(
                    status = RequestStatus.valueOf(parcel.readString()!!),
                    message = parcel.readString()!!,
                    data = RewardSummaryResponseData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<RewardSummaryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The status is written by name and read with valueOf, so it depends on the constant
        // names, not their order.
        parcel.writeString(status.name)
        parcel.writeString(message)
        data.writeToParcel(parcel, flags)
    }
}
