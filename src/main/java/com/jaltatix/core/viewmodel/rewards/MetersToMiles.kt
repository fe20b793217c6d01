package com.jaltatix.core.viewmodel.rewards

/** A distance in meters, in miles. */
internal fun Double.metersToMiles(): Double = this * 0.000621371
