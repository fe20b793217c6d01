/*
 * Holds one spending limit: the available amount, the limit amount, its period, a count limit and
 * whether the per-period count is reached. Missing JSON fields fall back to zero or false, and the
 * object is parceled as two doubles followed by three ints.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Limit(
    @Json(name = "available")
    val available: Double = 0.0,

    @Json(name = "limit_amount")
    val limitAmount: Double = 0.0,

    @Json(name = "limit_period")
    val limitPeriod: Int = 0,

    @Json(name = "count_per_period_reached")
    val countPerPeriodReached: Boolean = false,

    @Json(name = "limit_count")
    val limitCount: Int = 0

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(available)
        parcel.writeDouble(limitAmount)
        parcel.writeInt(limitPeriod)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (countPerPeriodReached) 1 else 0)
        parcel.writeInt(limitCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Limit> {
        override fun createFromParcel(parcel: Parcel): Limit {
            // Reads must follow the written order of two doubles and then three ints, and any
            // nonzero int read for the flag becomes true.
            return Limit(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Limit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Limit> = Creator()
    }
}
