/*
 * Holds a banner's click target as two nullable strings from the JSON keys type and value, and
 * parcels them as two strings in that order.
 */
package com.jaltatix.api.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RewardBannerClick(
    @Json(name = "type")
    val type : String? = null,
    @Json(name = "value")
    val value : String? = null

) : Parcelable {
    /**
     * Reads type then value, matching writeToParcel, so null strings survive the round trip
     * unchanged.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardBannerClick> {
        override fun createFromParcel(parcel: Parcel): RewardBannerClick {
            return RewardBannerClick(parcel)
        }

        override fun newArray(size: Int): Array<RewardBannerClick?> {
            return arrayOfNulls(size)
        }
    }
}
