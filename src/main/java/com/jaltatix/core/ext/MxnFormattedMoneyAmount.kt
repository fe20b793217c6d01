/*
 * Holds an amount fixed to the MXN currency through FormattedMoneyAmount, and rebuilds it from a
 * Parcel by reading a single double.
 */
package com.jaltatix.core.ext

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.Currency

/**
 * MXN currency formatted amount
 *
 * @property amount the MXN currency amount
 */
data class MxnFormattedMoneyAmount(
    val amount: Double
) : FormattedMoneyAmount(
    _amount = amount,
    _currency = Currency.MXN,
) {
    /**
     * The parcel's next value must be the amount as a double.
     */
    constructor(parcel: Parcel) : this(parcel.readDouble())

    companion object CREATOR : Parcelable.Creator<MxnFormattedMoneyAmount> {
        override fun createFromParcel(parcel: Parcel): MxnFormattedMoneyAmount {
            return MxnFormattedMoneyAmount(parcel)
        }

        override fun newArray(size: Int): Array<MxnFormattedMoneyAmount?> {
            // Every slot starts as null, for the Parcel machinery to fill.
            return arrayOfNulls(size)
        }
    }
}
