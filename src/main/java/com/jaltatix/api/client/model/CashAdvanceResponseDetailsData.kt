/*
 * Wraps an optional CashAdvanceResponseData under the cash_advance_details JSON key and makes it
 * Parcelable. It writes a presence int followed, when present, by the nested object's own parcel
 * form, which the private constructor reads back through that class's CREATOR.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class CashAdvanceResponseDetailsData(
    @Json(name = "cash_advance_details") val cashAdvanceDetails: CashAdvanceResponseData?=null

) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { hasDetails -> if (hasDetails == 0) null else CashAdvanceResponseData.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value costs a single int 0, and the reader then skips the nested read entirely.
        if (cashAdvanceDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cashAdvanceDetails.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashAdvanceResponseDetailsData> {
        override fun createFromParcel(parcel: Parcel): CashAdvanceResponseDetailsData {
            return CashAdvanceResponseDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<CashAdvanceResponseDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
