/*
 * Holds the status and date of the last payout, both as nullable strings taken from JSON. It is
 * parceled as two strings, and the Creator rebuilds it by reading them back in the same order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class LastPayoutData(
    @Json(name = "status")
    var status: String?,
    @Json(name = "date")
    var date: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LastPayoutData> {
        /**
         * Status is read before date, matching writeToParcel, and swapping the two reads would
         * silently exchange the fields.
         */
        override fun createFromParcel(parcel: Parcel): LastPayoutData {
            return LastPayoutData(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LastPayoutData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LastPayoutData> = Creator()
    }
}
