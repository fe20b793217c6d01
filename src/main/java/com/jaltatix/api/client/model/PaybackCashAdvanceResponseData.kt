/*
 * Holds the paid amount and the remaining cash advance balance, both optional and defaulting to
 * null, and parcels them. Each value is preceded by an int flag, 1 when present and 0 when null,
 * and createFromParcel reads the same flags in the same order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class PaybackCashAdvanceResponseData(
    @Json(name = "paid_amount")
    val paidAmount: Double? = null,
    @Json(name = "cash_advance_balance")
    val cashAdvanceBalance: Double? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PaybackCashAdvanceResponseData> {
        override fun createFromParcel(parcel: Parcel): PaybackCashAdvanceResponseData {
            val paidAmount = if (parcel.readInt() != 0) parcel.readDouble() else null
            val cashAdvanceBalance = if (parcel.readInt() != 0) parcel.readDouble() else null

            return PaybackCashAdvanceResponseData(paidAmount, cashAdvanceBalance)
        }

        override fun newArray(size: Int): Array<PaybackCashAdvanceResponseData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, paidAmount 25.0 with a null balance writes 1, 25.0, 0, and reading that back
     * gives 25.0 and null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (paidAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(paidAmount)
        }
        if (cashAdvanceBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cashAdvanceBalance)
        }
    }
}
