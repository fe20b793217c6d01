/*
 * Parcels a single cash advance reply: the status by enum name, the message, then a
 * CashAdvanceResponseDetailsData payload appended inline by its own writeToParcel.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Response model for getting a cash advance
 */
class CashAdvanceResponse(

        @Json(name = "status")
        val status: RequestStatus,

        @Json(name = "message")
        val message: String,

        @Json(name = "data")
        val data: CashAdvanceResponseDetailsData
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order status, message, data is the contract with createFromParcel below; changing one
     * side alone would misread every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(message)
        data.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashAdvanceResponse> = object : Parcelable.Creator<CashAdvanceResponse> {
            override fun createFromParcel(parcel: Parcel): CashAdvanceResponse {
                // The payload is read last through its own CREATOR, so its format can change as
                // long as its read and write sides still match.
                return CashAdvanceResponse(
                        RequestStatus.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        CashAdvanceResponseDetailsData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CashAdvanceResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
