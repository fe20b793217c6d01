/*
 * Holds a contact-method reply whose fields may all be absent, and parcels it in field order.
 * Unlike the other responses here, status is a plain string rather than a RequestStatus, and data
 * is guarded by a presence marker.
 */
package com.jaltatix.api.client.model.receivemoney

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ReceiveMoneyContactMethodResponse(
    @Json(name = "data")
    val data: ReceiveMoneyData? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "status")
    val status: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Without the 0/1 marker, a null data could not be told apart from a present one when
        // reading.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReceiveMoneyContactMethodResponse> {
        /**
         * Reads the marker first and calls ReceiveMoneyData's creator only when it is nonzero,
         * then reads the two strings, which may come back null.
         */
        override fun createFromParcel(parcel: Parcel): ReceiveMoneyContactMethodResponse {
            return ReceiveMoneyContactMethodResponse(
                if (parcel.readInt() == 0) null else ReceiveMoneyData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReceiveMoneyContactMethodResponse?> {
            return arrayOfNulls(size)
        }
    }
}
