package com.jaltatix.core.custom

import com.jaltatix.core.ext.formatWithNoTrailingZero
import com.jaltatix.core.ext.roundToNearestHundredth
import com.jaltatix.core.ext.roundToNearestTenth

/**
 * The private constructor forces creation through from, so percent is always rounded to match
 * decimalPrecision.
 */
data class PercentImpl private constructor(
    val percent: Double,
    val decimalPrecision: Int = 2
) : Percent {

    companion object {
        /**
         * Creates a Percent object from a given percentage value and precision level.
         *
         * The value is rounded to the tenth place, or to the hundredth place when
         * [Percent.Companion.Precision.HUNDREDTH] is passed.
         */
        fun from(percent: Double, precision: Percent.Companion.Precision): Percent {
            return when (precision) {
                Percent.Companion.Precision.HUNDREDTH -> {
                    val roundedHundredth = percent.roundToNearestHundredth()
                    PercentImpl(roundedHundredth, decimalPrecision = 2)
                }

                Percent.Companion.Precision.TENTH -> {
                    val roundedTenth = percent.roundToNearestTenth()
                    PercentImpl(roundedTenth, decimalPrecision = 1)
                }
            }
        }
    }

    override fun compareTo(other: Percent): Int {
        return when (other) {
            is PercentImpl -> percent.compareTo(other.percent)
            else -> 1
        }
    }

    override fun toString(): String {
        // decimalPrecision is 1 for TENTH and 2 for HUNDREDTH, and it sets the digits printed
        // here.
        return "${percent.formatWithNoTrailingZero(decimalPrecision)}%"
    }

    override val isZeroPercent: Boolean
        get() = percent == 0.0
}
