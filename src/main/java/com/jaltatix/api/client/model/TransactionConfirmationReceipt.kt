/*
 * A receipt of a confirmed transaction, with its amount and target account type, parcelled by
 * hand. writeToParcel and the Parcel constructor must keep one field order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TransactionConfirmationReceipt(
    @Json(name = "amount") val amount: Double? = null,
    @Json(name = "to_account_type") val toAccountType: String? = null
) : Parcelable {
    /**
     * readValue restores a null amount as null, which readDouble could not do. Fields are read as
     * amount first, then account type, matching the write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(amount)
        parcel.writeString(toAccountType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransactionConfirmationReceipt> {
        override fun createFromParcel(parcel: Parcel): TransactionConfirmationReceipt = TransactionConfirmationReceipt(parcel)

        override fun newArray(size: Int): Array<TransactionConfirmationReceipt?> = arrayOfNulls(size)
    }
}
