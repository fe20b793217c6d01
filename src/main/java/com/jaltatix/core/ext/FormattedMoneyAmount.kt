/*
 * Base for parcelable money values. Both formatted strings are computed once, at construction, and
 * a NaN amount shows a fixed placeholder instead of being formatted. The amount is written to the
 * parcel before the currency, so a reader must read them in that order.
 */
package com.jaltatix.core.ext

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.Currency
import kotlin.math.abs

abstract class FormattedMoneyAmount(
    private val _amount: Double,
    private val _currency: Currency
) : Parcelable {

    val formattedAmount: String =
        if (_amount.isNaN()) US_FORMATTED_NAN_REPRESENTATION
        else MoneyUtil.formatAmountNoCurrency(_amount)

    val formattedAmountAbs: String =
        if (_amount.isNaN()) US_FORMATTED_NAN_REPRESENTATION
        else MoneyUtil.formatAmountNoCurrency(abs(_amount))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(_amount)
        parcel.writeSerializable(_currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val US_FORMATTED_NAN_REPRESENTATION = "\$-.--"
    }
}
