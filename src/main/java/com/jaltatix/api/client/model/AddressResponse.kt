/*
 * Wraps a response status, message and address payload that Moshi maps from JSON keys, and lets
 * Android copy the whole object through a Parcel.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AddressResponse (
    @Json(name = "status")
    val status: RequestStatus,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: AddressResponseData
): Parcelable {
    class Creator : Parcelable.Creator<AddressResponse> {
        override fun createFromParcel(parcel: Parcel): AddressResponse {
            // Reads in the exact order writeToParcel writes: status name, message, then the nested
            // data. A Parcel has no field names, so a different order would misread every later
            // value.
            return AddressResponse(
                RequestStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                AddressResponseData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AddressResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status.name)
        out.writeString(message)
        data.writeToParcel(out, flags)
    }
}
