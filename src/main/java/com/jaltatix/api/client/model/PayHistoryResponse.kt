/*
 * Wraps a status string, a message and a list of pay cycles, and flattens them into a Parcel. The
 * list is written as a count followed by each cycle's fields back to back, with no marker per
 * item, so reading depends on PayHistoryCycle consuming exactly what it wrote.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class PayHistoryResponse(
    @Json(name = "status")
    val status: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: List<PayHistoryCycle>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PayHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): PayHistoryResponse {
            // The !! throws if the parcel holds a null string here; writeToParcel writes the
            // non-null properties, so a round trip passes.
            val status = parcel.readString()!!
            val message = parcel.readString()!!
            val dataSize = parcel.readInt()
            val data = ArrayList<PayHistoryCycle>(dataSize)
            // A count of 2 makes two consecutive cycle reads; a count of 0 leaves an empty list.
            for (i in 0 until dataSize) {
                PayHistoryCycle.CREATOR.createFromParcel(parcel).apply {
                    data.add(this)
                }
            }

            return PayHistoryResponse(
                status,
                message,
                data
            )
        }

        override fun newArray(size: Int): Array<PayHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(message)
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
