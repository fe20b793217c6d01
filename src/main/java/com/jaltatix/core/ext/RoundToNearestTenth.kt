/*
 * Rounds half up to one decimal using the decimal string form, so 0.25 gives 0.3; NaN passes
 * through.
 */
package com.jaltatix.core.ext

import java.math.BigDecimal
import java.math.RoundingMode

fun Double.roundToNearestTenth(): Double {
    if (this.isNaN()) {
        return this
    }

    val bigDecimal = BigDecimal(this.toString())
    return bigDecimal.setScale(1, RoundingMode.HALF_UP).toDouble()
}
