/*
 * Models one group of reward transactions: a total kept as a string plus a numeric year and month.
 * It parcels them as one string followed by two ints, in that order.
 */
package com.jaltatix.api.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RewardsGroupedData (
    @Json(name = "total")
    val total: String,
    @Json(name = "year")
    val year : Int,
    @Json(name = "month")
    val month : Int
) : Parcelable {

    /**
     * Zero-pads the month to at least two digits, so 3 becomes "03" and 12 stays "12".
     * String.format here uses the default locale.
     */
    val twoDigitMonth: String
    get() {
        return String.format("%02d", month)
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total)
        parcel.writeInt(year)
        parcel.writeInt(month)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardsGroupedData> {
        override fun createFromParcel(parcel: Parcel): RewardsGroupedData {
            return RewardsGroupedData(parcel)
        }

        override fun newArray(size: Int): Array<RewardsGroupedData?> {
            return arrayOfNulls(size)
        }
    }
}
