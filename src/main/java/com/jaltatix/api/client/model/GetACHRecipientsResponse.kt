/*
 * Has the same shape as the single-recipient response but with a list payload. Moshi fills status,
 * message and data from JSON, and parceling writes the status name, the message, then the
 * recipients block.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GetACHRecipientsResponse(
    @Json(name = "status") val status: RequestStatus,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: GetACHRecipientsResponseData,
) : Parcelable{
    /**
     * Relies on GetACHRecipientsResponseData reading its count first; for example, two recipients
     * appear as status, message, 2, recipient, recipient.
     */
    constructor(parcel: Parcel) : this(
        RequestStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        GetACHRecipientsResponseData.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(message)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetACHRecipientsResponse> {
        override fun createFromParcel(parcel: Parcel): GetACHRecipientsResponse {
            return GetACHRecipientsResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetACHRecipientsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
