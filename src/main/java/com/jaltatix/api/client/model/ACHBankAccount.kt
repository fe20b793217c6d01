/*
 * Models an ACH bank account mapped from snake_case JSON fields, and lets it pass between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order, because a Parcel is read back by position.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * ACH Bank Account
 *
 * @param accountNumber  Bank Account Number
 * @param accountType  Bank Account Type
 * @param bankName  Bank Name
 * @param routingNumber  Bank Routing Number
 */

data class ACHBankAccount(

    @Json(name = "account_number")
    val accountNumber: kotlin.String? = null,

    @Json(name = "account_type")
    val accountType: kotlin.String? = null,

    @Json(name = "bank_name")
    val bankName: kotlin.String? = null,

    @Json(name = "routing_number")
    val routingNumber: kotlin.String? = null
) : Parcelable {

    override fun describeContents(): Int {
        // Zero declares that the parcelled contents hold no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // All four fields are nullable, and writeString and readString both handle null, so fields
        // missing from the JSON come back from the parcel as null.
        parcel.writeString(accountNumber)
        parcel.writeString(accountType)
        parcel.writeString(bankName)
        parcel.writeString(routingNumber)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks for it when it
         * rebuilds instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ACHBankAccount> = Creator()
    }

    class Creator : Parcelable.Creator<ACHBankAccount> {
        override fun createFromParcel(parcel: Parcel): ACHBankAccount {
            return ACHBankAccount(
                accountNumber = parcel.readString(),
                accountType = parcel.readString(),
                bankName = parcel.readString(),
                routingNumber = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ACHBankAccount?> {
            // Every slot starts as null, and the caller fills it.
            return arrayOfNulls(size)
        }
    }
}
