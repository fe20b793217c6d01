/*
 * The single unknown percentage, which compares equal only to itself, sorts below every other
 * percent, and is never zero.
 */
package com.jaltatix.core.custom

object UnknownPercent : Percent {
    override fun compareTo(other: Percent): Int {
        return when (other) {
            is UnknownPercent -> 0
            else -> Int.MIN_VALUE
        }
    }

    override val isZeroPercent: Boolean
        get() = false
}
