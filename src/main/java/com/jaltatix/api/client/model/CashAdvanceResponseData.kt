/*
 * Holds the cash-advance summary decoded from JSON by Moshi using the @Json field names, and lets
 * it travel through Android Parcels. writeToParcel lays the fields down in a fixed order, and the
 * private Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Nullable numbers and the nested advance use an int presence flag: 0 means null, and 1 is
 * followed by the value. The transaction list is written as a count followed by each entry's own
 * parcel form.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class CashAdvanceResponseData(
    @Json(name = "cash_advance") val cashAdvance: CashAdvance?=null,
    @Json(name = "transactions") val transactions: List<CashAdvanceTransactions> = emptyList<CashAdvanceTransactions>(),
    @Json(name = "balance") val balance: Double?=null,
    @Json(name = "repayment_type") val repaymentType: String? = "",
    @Json(name = "manual_repayment") val manualRepayment: Double?=null,
    @Json(name = "is_eligible") val isEligible: Boolean = false,
    @Json(name = "eligible_amount") val eligibleAmount: Double?=null


    ) : Parcelable{
    /**
     * Reading must mirror writeToParcel field for field, so adding, removing or reordering a field
     * on only one side misaligns every later read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { hasCashAdvance -> if (hasCashAdvance == 0) null else CashAdvance.CREATOR.createFromParcel(parcel) },
        mutableListOf<CashAdvanceTransactions>().apply {
            // An empty list was written as count 0, so no entries are read and an empty list
            // results.
            val readInt = parcel.readInt()
            repeat(readInt) {
                add(CashAdvanceTransactions.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt().let { hasBalance -> if (hasBalance == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readInt().let { hasManualRepayment -> if (hasManualRepayment == 0) null else parcel.readDouble() },
        parcel.readInt() != 0,
        parcel.readInt().let { hasEligibleAmount -> if (hasEligibleAmount == 0) null else parcel.readDouble() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cashAdvance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cashAdvance.writeToParcel(parcel, flags)
        }
        parcel.writeInt(transactions.size)
        transactions.forEach { it.writeToParcel(parcel, flags) }
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(balance)
        }
        parcel.writeString(repaymentType)
        if (manualRepayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(manualRepayment)
        }
        // Stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (isEligible) 1 else 0)
        if (eligibleAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(eligibleAmount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashAdvanceResponseData> {
        override fun createFromParcel(parcel: Parcel): CashAdvanceResponseData {
            return CashAdvanceResponseData(parcel)
        }

        override fun newArray(size: Int): Array<CashAdvanceResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
