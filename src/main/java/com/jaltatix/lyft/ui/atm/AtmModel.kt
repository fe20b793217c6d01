/*
 * Extension functions that turn an ATM's coordinates into distance and travel-time text. Both
 * formatters call distanceFrom, which returns the spherical distance in metres.
 */
package com.jaltatix.lyft.ui.atm

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import java.text.DecimalFormat
import org.threeten.bp.Duration
import com.google.maps.android.SphericalUtil

fun AtmLocation.distanceFrom(location: LatLng) = SphericalUtil.computeDistanceBetween(
    LatLng(latitude, longitude),
    location
)

// Converts the distance in metres to miles.
fun AtmLocation.formattedDistance(current: LatLng) =
    "${DecimalFormat("0.#").format(distanceFrom(current) * 0.000621371)} mi"

// Estimates travel time at 120 seconds per kilometre.
fun AtmLocation.timeToTravel(current: LatLng) =
    Duration.ofSeconds((distanceFrom(current) / 1000 * 120).toLong()).run {
        // For example, 45 km gives 5400 s, which is 1 hour and 30 minutes, so the text is "1 hrs
        // 30 min". 15 km gives 1800 s and "30 min".
        val hours = toHoursPart()
        val minutes = toMinutesPart()
        when {
            hours > 0 && minutes > 0 -> "$hours hrs $minutes min"
            hours > 0 && minutes == 0 -> "$hours hrs"
            else -> "$minutes min"
        }
    }
