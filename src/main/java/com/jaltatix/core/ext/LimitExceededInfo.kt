/*
 * Holds which limits were exceeded. priorityExceededLimit returns the first true flag in daily,
 * monthly, all order, so daily and monthly both true yields DAILY.
 */
package com.jaltatix.core.ext

data class LimitExceededInfo(
    val dailyExceeded: Boolean = false,
    val monthlyExceeded: Boolean = false,
    val allLimitsExceeded: Boolean = false
) {
    val priorityExceededLimit: LIMITS
        get() = when {
            dailyExceeded -> LIMITS.DAILY
            monthlyExceeded -> LIMITS.MONTHLY
            allLimitsExceeded -> LIMITS.ALL_LIMITS
            else -> LIMITS.NONE
        }

    fun isAnyLimitExceeded(): Boolean = dailyExceeded || monthlyExceeded || allLimitsExceeded
}
