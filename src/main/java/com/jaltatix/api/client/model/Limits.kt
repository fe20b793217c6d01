/*
 * Groups an optional daily limit and an optional monthly limit. When parceled, each part gets an
 * int presence flag, and its own fields follow only when it is present. Reading checks each flag
 * in the same daily-then-monthly order and rebuilds each present part through that type's
 * parcelable creator.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.Json

data class Limits(
    @Json(name = "daily")
    val daily: Daily? = null,

    @Json(name = "monthly")
    val monthly: Monthly? = null,

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present daily limit writes 1 followed by its own fields, while a null one writes only
        // 0.
        daily?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)

        } ?: parcel.writeInt(0)

        monthly?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)

        } ?: parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Limits> {
        override fun createFromParcel(parcel: Parcel): Limits {
            // Each flag decides whether nested fields follow, so a 0 for daily leaves the next int
            // as the monthly flag.
            return Limits(
                parcel.readInt().let { if (it != 0) parcelableCreator<Daily>().createFromParcel(parcel) else null },
                parcel.readInt().let { if (it != 0) parcelableCreator<Monthly>().createFromParcel(parcel) else null }
            )
        }

        override fun newArray(size: Int): Array<Limits?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Limits> = Creator()
    }
}
