/*
 * Models a JSON response envelope of status, message and data. It writes these to a Parcel in a
 * fixed order: status as its enum name, then message, then the data object inline. Unlike Banners,
 * no field carries a null flag. Reading uses !! and expects all three values to have been written
 * non-null.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class BannersResponse(
    @Json(name = "status") val status: RequestStatus,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: BannersResponseData
) : Parcelable {
    constructor(parcel: Parcel) : this(
        RequestStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        BannersResponseData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the enum name so RequestStatus.valueOf can rebuild it on read.
        parcel.writeString(status.name)
        parcel.writeString(message)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BannersResponse> = object : Parcelable.Creator<BannersResponse> {
            override fun createFromParcel(parcel: Parcel): BannersResponse {
                return BannersResponse(parcel)
            }

            override fun newArray(size: Int): Array<BannersResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
