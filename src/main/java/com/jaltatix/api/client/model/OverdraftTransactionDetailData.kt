/*
 * Holds the overdraft amount and available limit attached to a transaction, and parcels both as
 * nullable doubles.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class OverdraftTransactionDetailData(
    @Json(name = "overdraft_amount") val overdraftAmount: Double? = null,
    @Json(name = "available_limit") val availableLimit: Double? = null
) : Parcelable {
    
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each amount is written as a presence int followed by the double only when set. For example,
     * overdraftAmount 12.5 with a null availableLimit writes 1, 12.5, 0, which is three values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write nullable Double
        if (overdraftAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(overdraftAmount)
        }
        if (availableLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(availableLimit)
        }
    }

    class Creator : Parcelable.Creator<OverdraftTransactionDetailData> {
        /**
         * Reads the two flag-and-value pairs in the order they were written, so swapping the
         * properties in only one of the two methods misaligns every value that follows.
         */
        override fun createFromParcel(parcel: Parcel): OverdraftTransactionDetailData {
            return OverdraftTransactionDetailData(
                overdraftAmount = if (parcel.readInt() != 0) parcel.readDouble() else null,
                availableLimit = if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<OverdraftTransactionDetailData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OverdraftTransactionDetailData> = Creator()
    }
}
