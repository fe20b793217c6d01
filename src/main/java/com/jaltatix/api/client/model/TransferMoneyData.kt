/*
 * Carries an account type, an optional balance and a purse string between Android components as a
 * Parcelable, with the fields written and read in the same order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

data class TransferMoneyData(
    val accountType: String,
    val balance: Double? = 0.0,
    val purseTing: String
) : Parcelable {
    /**
     * Both strings are read with a non-null assertion, so a parcel holding null in their place
     * throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountType)
        // A null balance is written as flag 0 and comes back as null, not as the 0.0 default.
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(balance)
        }
        parcel.writeString(purseTing)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferMoneyData> {
        override fun createFromParcel(parcel: Parcel): TransferMoneyData {
            return TransferMoneyData(parcel)
        }

        override fun newArray(size: Int): Array<TransferMoneyData?> {
            return arrayOfNulls(size)
        }
    }

}
