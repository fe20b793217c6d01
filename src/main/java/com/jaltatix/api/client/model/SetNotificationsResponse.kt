/*
 * The server's reply to a notification settings update: a status, a message and the nested
 * SetNotificationsResponseData. The nested data's fields are written directly after the message,
 * and the nested creator reads them from that same parcel position.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SetNotificationsResponse(
    @Json(name = "status")
    val status: RequestStatus,

    @Json(name = "message")
    val message: String,

    @Json(name = "data")
    val data: SetNotificationsResponseData
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SetNotificationsResponse> {
        override fun createFromParcel(parcel: Parcel): SetNotificationsResponse {
            return SetNotificationsResponse(
                RequestStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                SetNotificationsResponseData.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SetNotificationsResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(status.name)
        writeString(message)
        data.writeToParcel(this, flags)
    }
}
