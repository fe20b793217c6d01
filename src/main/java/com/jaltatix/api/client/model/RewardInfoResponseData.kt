/*
 * Carries reward info entries and reward tiles that are read from JSON through the Moshi names and
 * passed between Android components as a Parcelable. Each collection is written as a count
 * followed by its elements, with the mapping first, and createFromParcel reads them back in that
 * same order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RewardInfoResponseData (
    @Json(name = "reward_mapping") val rewardMapping: Array<RewardInfo>,
    @Json(name = "reward_tiles") val rewardTiles: List<RewardTile> = emptyList()
        ): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RewardInfoResponseData> = object : Parcelable.Creator<RewardInfoResponseData> {
            override fun createFromParcel(parcel: Parcel): RewardInfoResponseData {
                // Each RewardInfo is read by its own creator, which must consume exactly what
                // RewardInfo.writeToParcel wrote, or every later field is misread.
                val rewardMappingSize = parcel.readInt()
                val rewardMapping = Array(rewardMappingSize) {
                    RewardInfo.CREATOR.createFromParcel(parcel)
                }
                val rewardTilesSize = parcel.readInt()
                // The capacity comes from the count, and a count of 0 gives an empty list.
                val rewardTiles = ArrayList<RewardTile>(rewardTilesSize).apply {
                    repeat(rewardTilesSize) {
                        add(RewardTile.CREATOR.createFromParcel(parcel))
                    }
                }
                return RewardInfoResponseData(rewardMapping, rewardTiles)
            }

            override fun newArray(size: Int): Array<out RewardInfoResponseData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rewardMapping.size)
        for (rewardInfo in rewardMapping) {
            rewardInfo.writeToParcel(parcel, flags)
        }
        parcel.writeInt(rewardTiles.size)
        for (rewardTile in rewardTiles) {
            rewardTile.writeToParcel(parcel, flags)
        }
    }

}
