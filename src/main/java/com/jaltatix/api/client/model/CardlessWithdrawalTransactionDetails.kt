/*
 * Parcels a cardless withdrawal's detail by hand. The id goes out as a string, while the amounts
 * and the cancel flag go through writeValue, which tags each value with its type and so keeps null
 * apart from zero or false; the parcel constructor reads them back in the same order and casts
 * each one.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Detail of one cardless withdrawal: its transfer id, amounts and whether it can still be cancelled.
 */
data class CardlessWithdrawalTransactionDetails(
    @Json(name = "transfer_ting")
    val transferTing: String? = null,
    @Json(name = "amount")
    val amount: Double? = null,
    @Json(name = "fee")
    val fee: Double? = null,
    @Json(name = "total_amount")
    val totalAmount: Double? = null,
    @Json(name = "can_cancel")
    val canCancel: Boolean? = null
) : Parcelable {
    /**
     * readValue returns the boxed value or null, so the casts to Double? and Boolean? keep a
     * missing value null; a null fee round-trips as null, not 0.0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    /**
     * The order here must match the constructor: id, amount, fee, total, then canCancel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transferTing)
        parcel.writeValue(amount)
        parcel.writeValue(fee)
        parcel.writeValue(totalAmount)
        parcel.writeValue(canCancel)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CardlessWithdrawalTransactionDetails> {
        override fun createFromParcel(parcel: Parcel): CardlessWithdrawalTransactionDetails = CardlessWithdrawalTransactionDetails(parcel)

        override fun newArray(size: Int): Array<CardlessWithdrawalTransactionDetails?> = arrayOfNulls(size)
    }
}
