/*
 * Models one cash-advance ledger entry read from JSON and carried between Android components as a
 * Parcel. writeToParcel and the private constructor must walk the fields in the same order.
 * Nullable numbers go as an int flag (0 for absent, 1 followed by the value), strings are written
 * directly, and the timestamp goes through Java serialization.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import org.threeten.bp.OffsetDateTime

class CashAdvanceTransactions(
    @Json(name = "amount") val amount: Double?=null,
    @Json(name = "ledger_type_id") val ledgerTypeId: Int ?=null,
    @Json(name = "reference") val reference: String="",
    @Json(name = "running_balance") val runningBalance: Double?=null,
    @Json(name = "original_reference") val originalReference: String = "",
    @Json(name = "user_id") val userId: Long ?=null,
    @Json(name = "status") val status: String="",
    @Json(name = "created_at") val createdAt:  OffsetDateTime? = null,

    ) : Parcelable{
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { hasAmount -> if (hasAmount == 0) null else parcel.readDouble() },
        parcel.readInt().let { hasLedgerTypeId -> if (hasLedgerTypeId == 0) null else parcel.readInt() },
        parcel.readString()!!,
        parcel.readInt().let { hasRunningBalance -> if (hasRunningBalance == 0) null else parcel.readDouble() },
        parcel.readString()!!,
        parcel.readInt().let { hasUserId -> if (hasUserId == 0) null else parcel.readLong() },
        parcel.readString()!!,
        parcel.readSerializable() as OffsetDateTime?

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        if (ledgerTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ledgerTypeId)
        }
        parcel.writeString(reference)
        if (runningBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(runningBalance)
        }
        parcel.writeString(originalReference)
        // For example, userId 42 writes int 1 then long 42, which the reader takes with readLong;
        // writing it as an int instead would shift every later field.
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        }
        parcel.writeString(status)
        parcel.writeSerializable(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashAdvanceTransactions> {
        override fun createFromParcel(parcel: Parcel): CashAdvanceTransactions {
            return CashAdvanceTransactions(parcel)
        }

        override fun newArray(size: Int): Array<CashAdvanceTransactions?> {
            return arrayOfNulls(size)
        }
    }
}
