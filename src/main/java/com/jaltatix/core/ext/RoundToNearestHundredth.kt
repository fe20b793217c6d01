/*
 * Rounds half up to two decimals using the decimal string form, so 2.675 gives 2.68; NaN passes
 * through.
 */
package com.jaltatix.core.ext

import java.math.BigDecimal
import java.math.RoundingMode

fun Double.roundToNearestHundredth(): Double {
    if (this.isNaN()) {
        return this
    }

    val bigDecimal = BigDecimal(this.toString())
    return bigDecimal.setScale(2, RoundingMode.HALF_UP).toDouble()
}
