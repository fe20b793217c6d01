package com.jaltatix.core.ext

import java.math.BigDecimal

/**
 * Formats the Double to a string without trailing zeros.
 * For example, if the value is 100.00, it will be formatted as "100".
 * If the value is 100.50, it will be formatted as "100.5".
 *
 * @param decimalPrecision The number of decimal places to use for formatting.
 * @return A formatted string representation of the Double.
 */
fun Double.formatWithNoTrailingZero(decimalPrecision: Int = 2): String {
    // Whole values skip formatting, so -100.0 gives "-100". Otherwise 3.14159 with precision 3
    // gives "3.142".
    return if (this % 1 == 0.0) {
        BigDecimal(this).toPlainString()
    } else {
        String.format("%.${decimalPrecision}f", this).trimEnd('0').trimEnd('.', ',')
    }
}
