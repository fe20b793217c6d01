/*
 * Wraps an API reply made of a status, a message and optional earnings data, and passes it as a
 * Parcelable. writeToParcel writes the fields in declaration order with a flag before data. The
 * creator reads them back in that same order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class PaidAppEarningsResponse(

    @Json(name = "status") val status: String,

    @Json(name = "message") val message: String,

    @Json(name = "data") val data: PaidAppEarningsData? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(message)
        // The flag lets createFromParcel skip reading data when it was null.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaidAppEarningsResponse> {
        override fun createFromParcel(parcel: Parcel): PaidAppEarningsResponse {
            // Both strings use !!, which throws if a null is read; writeToParcel writes only
            // non-null values here.
            return PaidAppEarningsResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else PaidAppEarningsData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PaidAppEarningsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
