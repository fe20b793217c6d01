/*
 * Wraps an API reply that lists reward totals grouped by year and month, made of a RequestStatus,
 * a message and a mutable list of RewardsGroupedData. The parcel layout is the status name, the
 * message, the list size, then each item's fields back to back. The Parcel constructor relies on
 * that size prefix to know how many items to read.
 */
package com.jaltatix.api.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.RequestStatus
import com.squareup.moshi.Json

data class RewardTransactionSummaryGroupedResponse(
    @Json(name = "status")
    val status: RequestStatus,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data : MutableList<RewardsGroupedData>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        RequestStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        mutableListOf<RewardsGroupedData>().apply {
            // The size written before the items drives this loop, so a count of 0 gives an empty
            // list.
            repeat(parcel.readInt()) {
                add(RewardsGroupedData.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(message)
        parcel.writeInt(data.size)
        data.forEach { item -> item.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardTransactionSummaryGroupedResponse> {
        override fun createFromParcel(parcel: Parcel): RewardTransactionSummaryGroupedResponse {
            return RewardTransactionSummaryGroupedResponse(parcel)
        }

        override fun newArray(size: Int): Array<RewardTransactionSummaryGroupedResponse?> {
            return arrayOfNulls(size)
        }
    }

}
