/*
 * Parcels the list response as status name, message, then the nested list details written inline,
 * all three non-null.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Response model for getting a cash advance list
 */
class CashAdvanceListResponse(

        @Json(name = "status")
        val status: RequestStatus,

        @Json(name = "message")
        val message: String,

        @Json(name = "data")
        val data: CashAdvanceListDetailsResponse
) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flags are written because every field is non-null, and the reader relies on
        // this through non-null assertions.
        parcel.writeString(status.name)
        parcel.writeString(message)
        data.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashAdvanceListResponse> = object : Parcelable.Creator<CashAdvanceListResponse> {
            override fun createFromParcel(parcel: Parcel): CashAdvanceListResponse {
                // RequestStatus.valueOf throws if the stored name matches no constant, and the
                // nested CREATOR must read exactly what data wrote.
                return CashAdvanceListResponse(
                        RequestStatus.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        CashAdvanceListDetailsResponse.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CashAdvanceListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
