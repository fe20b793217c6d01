/*
 * Holds the reward summary decoded from JSON by Moshi, a list of per-category totals plus a
 * lifetime total, and lets it travel through an Android Parcel. writeToParcel and createFromParcel
 * must handle fields in the same order and format, with each nullable field preceded by an int
 * flag.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RewardSummaryResponseData(
    @Json(name = "category_totals") val summary: List<RewardSummary>? = null,
    @Json(name = "lifetime_total") val lifetimeTotal: Double? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RewardSummaryResponseData> {
        override fun createFromParcel(parcel: Parcel): RewardSummaryResponseData {
            return RewardSummaryResponseData(
                parcel.run {
                    // The flag is read first, then the size, so a two-item list arrives as 1, 2,
                    // then two RewardSummary records; a leading 0 yields null with no size.
                    if (readInt() == 0) null else ArrayList<RewardSummary>().apply {
                        repeat(readInt()) {
                            add(RewardSummary.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<RewardSummaryResponseData?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (summary == null) writeInt(0) else {
                writeInt(1)
                writeInt(summary.size)
                // Each element writes itself, and RewardSummary.CREATOR must read back exactly
                // what it wrote.
                summary.forEach { it.writeToParcel(this, flags) }
            }
            // Written after the whole list, so its flag is read only once every summary has been
            // consumed.
            if (lifetimeTotal == null) writeInt(0) else {
                writeInt(1)
                writeDouble(lifetimeTotal)
            }
        }
    }

}
