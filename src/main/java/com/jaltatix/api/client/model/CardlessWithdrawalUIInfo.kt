/*
 * Holds preformatted withdrawal strings and a cancel flag, and flattens them into a Parcel in a
 * fixed order that createFromParcel reads back by position.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Withdrawal data to be displayed on the UI
 */
data class CardlessWithdrawalUIInfo (

        val referenceNumber: String? = null,

        val transferTing: String? = null,

        val cashCode: String? = null,

        val expiry: String? = null,

        val amount: String? = null,

        val fee: String? = null,

        val totalAmount: String? = null,

        val canCancel: Boolean? = null

):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The seven strings are written bare because writeString accepts null and readString returns
     * it, so no presence flag is needed for them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(referenceNumber)
        parcel.writeString(transferTing)
        parcel.writeString(cashCode)
        parcel.writeString(expiry)
        parcel.writeString(amount)
        parcel.writeString(fee)
        parcel.writeString(totalAmount)
        // The nullable Boolean takes two ints, a presence flag and then 1 for true or 0 for false;
        // for example canCancel = false writes 1 then 0, while null writes only 0.
        if (canCancel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canCancel) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardlessWithdrawalUIInfo> = object : Parcelable.Creator<CardlessWithdrawalUIInfo> {
            override fun createFromParcel(parcel: Parcel): CardlessWithdrawalUIInfo {
                // Arguments follow the write order exactly, so a new field must be inserted at the
                // same position in both methods.
                return CardlessWithdrawalUIInfo(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CardlessWithdrawalUIInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
