/*
 * Wraps a status, a message and a single-recipient payload decoded from JSON. It parcels them in a
 * fixed sequence: the status name, the message, then the payload's own fields written inline with
 * no length or null marker.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GetACHRecipientResponse(
    @Json(name = "status") val status: RequestStatus,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: GetACHRecipientResponseData,
) : Parcelable{
    /**
     * The payload is read straight after the two strings, so this depends on writeToParcel keeping
     * that order; changing either side alone shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        RequestStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        GetACHRecipientResponseData.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(message)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetACHRecipientResponse> {
        override fun createFromParcel(parcel: Parcel): GetACHRecipientResponse {
            return GetACHRecipientResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetACHRecipientResponse?> {
            return arrayOfNulls(size)
        }
    }
}
