/*
 * Holds a transfer recipient's bank details and whether the account is the user's own, and moves
 * them between components through a hand-written Parcelable.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RecipientBankInfo(
    @Json(name = "recipient_name") val recipientName: String? = null,
    @Json(name = "bank_name") val bankName: String? = null,
    @Json(name = "account_number") val accountNumber: String? = null,
    @Json(name = "own_account") val ownAccount: Boolean = false
) : Parcelable {
    /**
     * Reads in writeToParcel's order; ownAccount is rebuilt from an Int, so any non-zero value
     * reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recipientName)
        parcel.writeString(bankName)
        parcel.writeString(accountNumber)
        // The flag is stored as 1 for true and 0 for false, matching the != 0 check on read.
        parcel.writeInt(if (ownAccount) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecipientBankInfo> {
        override fun createFromParcel(parcel: Parcel): RecipientBankInfo = RecipientBankInfo(parcel)

        override fun newArray(size: Int): Array<RecipientBankInfo?> = arrayOfNulls(size)
    }
}
