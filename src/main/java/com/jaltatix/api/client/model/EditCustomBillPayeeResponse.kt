/*
 * Holds a request status, a message and a nested data payload, all required. writeToParcel writes
 * the status name, then the message, then calls the payload's own writeToParcel on the same
 * parcel. createFromParcel reads them back in that order through the nested CREATOR.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class EditCustomBillPayeeResponse(
    @Json(name = "status") val status: RequestStatus,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: EditCustomBillPayeeResponseData
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(message)
        // The payload's bytes follow the message directly, with no length or flag in front, so the
        // payload must never be null here.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EditCustomBillPayeeResponse> {
        override fun createFromParcel(parcel: Parcel): EditCustomBillPayeeResponse {
            return EditCustomBillPayeeResponse(
                RequestStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                EditCustomBillPayeeResponseData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EditCustomBillPayeeResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditCustomBillPayeeResponse> = Creator()
    }
}
