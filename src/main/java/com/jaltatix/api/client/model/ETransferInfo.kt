/*
 * Bundles the e-transfer fee, the send status and two lists of limits, with defaults of zero, an
 * empty status and empty lists, and parcels them by handing the Parcel to SendStatus and each
 * Limit. Each list goes in as a count followed by that many Limit records, so the constructor must
 * read in the order writeToParcel writes.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ETransferInfo(
    @Json(name = "fee") val fee: Double = 0.0,
    @Json(name = "send_status") val sendStatus: SendStatus = SendStatus(),
    @Json(name = "limits") val limits: List<Limit> = emptyList(),
    @Json(name = "limits_new_recipient") val limitsNewRecipient: List<Limit> = emptyList(),
) : Parcelable {
    /**
     * Each list reads its count first and then that many Limit entries, so a count of 2 calls
     * Limit.CREATOR twice before the next field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        SendStatus.CREATOR.createFromParcel(parcel),
        ArrayList<Limit>().also { list ->
            repeat(parcel.readInt()) { list.add(Limit.CREATOR.createFromParcel(parcel)) }
        },
        ArrayList<Limit>().also { list ->
            repeat(parcel.readInt()) { list.add(Limit.CREATOR.createFromParcel(parcel)) }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(fee)
        sendStatus.writeToParcel(parcel, flags)
        parcel.writeInt(limits.size)
        limits.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(limitsNewRecipient.size)
        limitsNewRecipient.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ETransferInfo> {
            override fun createFromParcel(parcel: Parcel) = ETransferInfo(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ETransferInfo>(size)
        }
    }
}
