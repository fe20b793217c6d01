/*
 * Carries the outcome of paying back a cash advance: a RequestStatus, a message and a nested data
 * object, all moved through a Parcel. The status is stored by its enum constant name and restored
 * with valueOf, and the nested data is written inline after the message, so it must be read last.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class PaybackCashAdvanceResponse(
    @Json(name = "status")
    val status: RequestStatus,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: PaybackCashAdvanceResponseData
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PaybackCashAdvanceResponse> {
        override fun createFromParcel(parcel: Parcel): PaybackCashAdvanceResponse {
            // valueOf throws IllegalArgumentException if the stored name matches no constant.
            val status = RequestStatus.valueOf(parcel.readString()!!)
            val message = parcel.readString()!!
            val data = PaybackCashAdvanceResponseData.CREATOR.createFromParcel(parcel)

            return PaybackCashAdvanceResponse(status, message, data)
        }

        override fun newArray(size: Int): Array<PaybackCashAdvanceResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(message)
        data.writeToParcel(parcel, flags)
    }
}
