/*
 * Wraps a status, message and API keys payload mapped by Moshi. It parcels them as the status
 * name, the message string, then ApiKeysResponseData's own encoding.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ApiKeysResponse(
    @Json(name = "status")
    val status: RequestStatus,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: ApiKeysResponseData
): Parcelable {

    class Creator : Parcelable.Creator<ApiKeysResponse> {
        override fun createFromParcel(parcel: Parcel): ApiKeysResponse {
            // Status is rebuilt with valueOf from the name that writeToParcel stored. The !! on
            // each readString expects a string at that position, which writeToParcel always puts
            // there because status and message are non-null.
            return ApiKeysResponse(
                RequestStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                ApiKeysResponseData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ApiKeysResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiKeysResponse> = Creator()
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
