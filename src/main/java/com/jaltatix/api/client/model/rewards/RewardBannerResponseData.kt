/*
 * Carries the data block of a banner reply, which holds one optional RewardBanner read from the
 * JSON key reward_banner. It parcels as an int presence flag, followed by the banner's own fields
 * only when that flag is 1.
 */
package com.jaltatix.api.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RewardBannerResponseData(
    @Json(name = "reward_banner")
    val rewardBanners : RewardBanner? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else RewardBanner.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether a banner follows
        if (rewardBanners == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rewardBanners.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardBannerResponseData> {
        override fun createFromParcel(parcel: Parcel): RewardBannerResponseData {
            return RewardBannerResponseData(parcel)
        }

        override fun newArray(size: Int): Array<RewardBannerResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
