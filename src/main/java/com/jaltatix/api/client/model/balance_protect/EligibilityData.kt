/*
 * Holds the eligibility requirement list and the latest tier, with Parcelable support.
 * writeToParcel writes the list size, then a 0/1 presence flag for each item followed by that
 * item's fields, then the tier. The Parcel constructor replays the same sequence so each item
 * lines up. Built without arguments, it defaults to an empty list and an empty tier string.
 */
package com.jaltatix.api.client.model.balance_protect

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class EligibilityData(
    @Json(name = "eligibility_requirements")
    val eligibility: List<EligibilityRequirement?> = listOf(),
    @Json(name = "latest_tier")
    val latestTier: String? = ""
) : Parcelable {
    /**
     * The count read first drives repeat. For example, [req, null] is rebuilt from 2, then 1 and
     * req's fields, then 0. Null entries keep their positions.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<EligibilityRequirement?>().apply {
            repeat(parcel.readInt()) {
                add(if (parcel.readInt() == 0) null else EligibilityRequirement.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size must come before the items so the reader knows how many flags to expect.
        parcel.writeInt(eligibility.size)
        eligibility.forEach { item ->
            if (item == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(latestTier)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EligibilityData> {
        override fun createFromParcel(parcel: Parcel): EligibilityData {
            return EligibilityData(parcel)
        }

        override fun newArray(size: Int): Array<EligibilityData?> {
            return arrayOfNulls(size)
        }
    }
}
