package com.jaltatix.core.ext

/**
 *  Helper data class to record generic time values and their units.
 */
data class TimeDifference(val timeValue: Long, val unit: TimeUnit)
