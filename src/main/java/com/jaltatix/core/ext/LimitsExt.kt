package com.jaltatix.core.ext

import com.jaltatix.api.client.model.Limit

// Daily limits have a period of one day in seconds
fun List<Limit>?.getDailyLimit(): Limit? =
    this?.firstOrNull { it.limitPeriod == 86400 }

// Monthly limits have a period of 30 days in seconds
fun List<Limit>?.getMonthlyLimit(): Limit? =
    this?.firstOrNull { it.limitPeriod == 2592000 }

/**
 * Elvis binds tighter than <=, so a null list or a missing daily limit counts as exceeded.
 */
fun List<Limit>?.isDailyLimitExceeded(): Boolean =
    this.getDailyLimit()?.available ?: 0.0 <= 0.0

/**
 * Verify through the list of Calculated limits and return the exact one  exceeded limits (Daily or Monthly or Both)
 */
fun List<Limit>.verifyLimitsExceeded(): LimitExceededInfo {
    // Only an available of exactly 0.0 counts as exceeded. A missing limit counts as not exceeded.
    // All-limits needs both limits present and at zero.
    val dailyAvailable = getDailyLimit()?.available
    val monthlyAvailable = getMonthlyLimit()?.available

    return LimitExceededInfo(
        dailyExceeded = dailyAvailable?.let { it == 0.0 } ?: false,
        monthlyExceeded = monthlyAvailable?.let { it == 0.0 } ?: false,
        allLimitsExceeded = dailyAvailable?.let { da ->
            monthlyAvailable?.let { ma -> da == 0.0 && ma == 0.0 }
        } ?: false
    )
}

/**
 * The result is the smaller of the two, and a missing limit counts as 0.0. Daily 500 and monthly
 * 200 give 200, and no monthly limit gives 0.
 */
fun List<Limit>?.calculateDailyAvailableLimit(): Double {
    val availableDaily = this.getDailyLimit()?.available ?: 0.0
    val availableMonthly = this.getMonthlyLimit()?.available ?: 0.0
    // Daily limit should never be greater than monthly limit
    return if (availableDaily > availableMonthly) availableMonthly else availableDaily
}

/**
 * Calculates the available daily balance accordingly from the daily and monthly limits
 */
fun List<Limit>.calculateDailyAndMonthlyLimits(): List<Limit> {
    // The daily entry, capped by the monthly available, comes first and then the monthly entry.
    // Each appears at most once, and a missing one is left out.
    val limits = mutableListOf<Limit>()

    val dailyLimitDetails = this.getDailyLimit()
    val monthlyLimitDetails = this.getMonthlyLimit()

    dailyLimitDetails?.let {
        limits.add(
            Limit(
                available = this.calculateDailyAvailableLimit(),
                limitAmount = it.limitAmount,
                limitPeriod = it.limitPeriod,
                countPerPeriodReached = it.countPerPeriodReached,
                limitCount = it.limitCount
            )
        )
    }

    monthlyLimitDetails?.let {
        limits.add(
            Limit(
                available = it.available,
                limitAmount = it.limitAmount,
                limitPeriod = it.limitPeriod,
                countPerPeriodReached = it.countPerPeriodReached,
                limitCount = it.limitCount
            )
        )
    }
    return limits.toList()
}
