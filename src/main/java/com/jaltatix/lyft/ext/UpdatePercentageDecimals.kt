/*
 * Formats a nullable Double as percentage text, so 5.0 gives "5", 5.25 stays "5.25" and null gives
 * "".
 */
package com.jaltatix.lyft.ext

fun Double?.updatePercentageDecimals(): String {
    return if (this == null) {
        ""
    } else if (this % 1 == 0.0) {
        this.toInt().toString()
    } else {
        this.toString()
    }
}
