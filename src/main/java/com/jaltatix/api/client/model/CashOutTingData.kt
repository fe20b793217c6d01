/*
 * Combines a status string with an optional list of CashOutEarning entries and parcels both in a
 * fixed order that the private constructor reads back. The list keeps null apart from empty, and
 * each entry is delegated to CashOutEarning's own writer and CREATOR.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CashOutTingData(
    @Json(name = "status") val status: String? = null,
    @Json(name = "available_earnings") val availableEarnings: List<CashOutEarning>? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { hasList ->
            if (hasList == 0) null else mutableListOf<CashOutEarning>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(CashOutEarning.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)

        // A null list writes just 0, while an empty list writes 1 then size 0, so it is restored
        // as an empty list rather than null.
        if (availableEarnings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(availableEarnings.size)
            availableEarnings.forEach { earning ->
                earning.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CashOutTingData> {
        override fun createFromParcel(parcel: Parcel): CashOutTingData = CashOutTingData(parcel)
        override fun newArray(size: Int): Array<CashOutTingData?> = arrayOfNulls(size)
    }

}
