/*
 * Holds the server's reply to adding a custom bill payee: a status, a message and a nested data
 * object. All three fields are non-null, so the parcel carries no presence flags. It stores the
 * status's enum name, then the message, then the nested object's fields inline.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AddCustomBillPayeeResponse(
    @Json(name = "status")
    val status: RequestStatus,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val `data`: AddCustomBillPayeeResponseData
) : Parcelable {

    class Creator : Parcelable.Creator<AddCustomBillPayeeResponse> {
        override fun createFromParcel(parcel: Parcel): AddCustomBillPayeeResponse {
            // readString()!! throws a NullPointerException if a null string was stored. The nested
            // data is read by its own CREATOR at the current parcel position.
            return AddCustomBillPayeeResponse(
                RequestStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                AddCustomBillPayeeResponseData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AddCustomBillPayeeResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddCustomBillPayeeResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(message)
        // The nested object writes itself into the same parcel, so the reader must hand off to its
        // CREATOR at this same point.
        data.writeToParcel(parcel, flags)
    }
}
