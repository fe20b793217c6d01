/*
 * Holds the reply to an add-payee request: a status, a message and a nested payload. It is
 * parcelled as the status constant name, then the message, then the payload's own fields inline
 * with no presence flag.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AddCertifiedBillPayeeResponse (

    @Json(name = "status")
    val status: RequestStatus,

    @Json(name = "message")
    val message: String,

    @Json(name = "data")
    val data: AddCertifiedBillPayeeResponseData
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddCertifiedBillPayeeResponse> = Creator()
    }

    class Creator : Parcelable.Creator<AddCertifiedBillPayeeResponse> {
        /**
         * All three values are non-null. A missing string fails on !! with a NullPointerException,
         * and an unknown status name fails in valueOf.
         */
        override fun createFromParcel(parcel: Parcel): AddCertifiedBillPayeeResponse = AddCertifiedBillPayeeResponse(
            RequestStatus.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            AddCertifiedBillPayeeResponseData.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<AddCertifiedBillPayeeResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {out.writeString(status.name)
        out.writeString(message)
        data.writeToParcel(out, flags)
    }
}
