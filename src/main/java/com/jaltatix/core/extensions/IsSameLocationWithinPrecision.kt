package com.jaltatix.core.extensions

import com.google.android.gms.maps.model.LatLng
import kotlin.math.pow

fun LatLng.isSameLocationWithinPrecision(otherLocation: LatLng?,
                                         decimalPlaces: Int = 3): Boolean {
    // A null otherLocation always gives false.
    return truncate(latitude, decimalPlaces) == otherLocation?.let { truncate(it.latitude, decimalPlaces) }
            && truncate(longitude, decimalPlaces) == truncate(otherLocation.longitude, decimalPlaces)
}

/**
 * Truncates the given value to a certain number of decimal places.
 */
private fun truncate(value: Double, decimalPlaces: Int): Double {
    val scale = 10.0.pow(decimalPlaces)
    // toLong drops the fraction toward zero, e.g. 43.65479 at 3 places gives 43654.79, then 43654,
    // then 43.654.
    return (value * scale).toLong() / scale // This truncates the value to the desired precision
}
