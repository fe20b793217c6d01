/*
 * Holds one reward total with its category and optional body colour, read from JSON (where the
 * colour key is bodyColour). It is carried as a Parcelable, with total, category and colour
 * written and read in that order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RewardSummary(
    @Json(name = "total") val total: Double,
    @Json(name = "category") val category: String,
    @Json(name = "bodyColour") val bodyColor: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardSummary> = object : Parcelable.Creator<RewardSummary> {
            override fun createFromParcel(parcel: Parcel): RewardSummary {
                // category is always written non-null, so the !! on read holds for parcels made by
                // writeToParcel.
                return RewardSummary(
                    total = parcel.readDouble(),
                    category = parcel.readString()!!,
                    bodyColor = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RewardSummary?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(total)
        parcel.writeString(category)
        parcel.writeString(bodyColor)
    }
}
