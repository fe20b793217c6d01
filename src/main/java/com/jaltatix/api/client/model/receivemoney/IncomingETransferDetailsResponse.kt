/*
 * Wraps IncomingETransferDetails with a request status and a message for parceling. The status is
 * stored by enum name and restored with valueOf. The message follows, and then the nested details,
 * which read their own fields from the same parcel position.
 */
package com.jaltatix.api.client.model.receivemoney

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.RequestStatus
import com.squareup.moshi.Json

data class IncomingETransferDetailsResponse(
    @Json(name = "status")
    val status: RequestStatus,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val `data`: IncomingETransferDetails
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(message)
        // Details go last, and their marker-and-field layout continues in the same parcel.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncomingETransferDetailsResponse> {
        /**
         * valueOf throws IllegalArgumentException if the stored name matches no RequestStatus
         * constant.
         */
        override fun createFromParcel(parcel: Parcel): IncomingETransferDetailsResponse {
            return IncomingETransferDetailsResponse(
                RequestStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                IncomingETransferDetails.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<IncomingETransferDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
