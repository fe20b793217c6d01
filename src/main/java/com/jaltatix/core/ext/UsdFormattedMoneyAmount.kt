/*
 * Wraps an amount in USD and rebuilds it from a parcel by reading one double; the currency is
 * never read, because it is fixed.
 */
package com.jaltatix.core.ext

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.Currency

/**
 * Represents amounts specified as USD.
 */
data class UsdFormattedMoneyAmount(val amount: Double) : FormattedMoneyAmount(amount, Currency.USD) {

    constructor(parcel: Parcel) : this(parcel.readDouble())

    /**
     * The name CREATOR lets Android find the static creator field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<UsdFormattedMoneyAmount> {
        override fun createFromParcel(parcel: Parcel): UsdFormattedMoneyAmount {
            return UsdFormattedMoneyAmount(parcel)
        }

        override fun newArray(size: Int): Array<UsdFormattedMoneyAmount?> {
            return arrayOfNulls(size)
        }
    }
}
