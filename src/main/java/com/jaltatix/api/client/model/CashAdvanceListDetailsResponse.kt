/*
 * Wraps the cash advances found under the JSON key cash_advances and parcels them as a count
 * followed by each element written inline.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class CashAdvanceListDetailsResponse(
        @Json(name = "cash_advances")
        val cashAdvanceList : List<CashAdvance>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many CashAdvance entries follow; an empty list
        // writes just 0.
        parcel.writeInt(cashAdvanceList.size)
        for (cashAdvance in cashAdvanceList) {
            cashAdvance.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CashAdvanceListDetailsResponse> = object : Parcelable.Creator<CashAdvanceListDetailsResponse> {
            override fun createFromParcel(parcel: Parcel): CashAdvanceListDetailsResponse {
                // The count also presizes the ArrayList, and each createFromParcel call moves the
                // parcel past one advance, so entries come back in their original order.
                val cashAdvanceCount = parcel.readInt()
                val cashAdvances = ArrayList<CashAdvance>(cashAdvanceCount)

                for (cashAdvanceIndex in 0 until cashAdvanceCount) {
                    cashAdvances += CashAdvance.CREATOR.createFromParcel(parcel)
                }

                return CashAdvanceListDetailsResponse(cashAdvances)
            }

            override fun newArray(size: Int): Array<CashAdvanceListDetailsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
