/*
 * Holds one reward location's details and coordinates, and turns the distance from a given point
 * into display text: a metre or kilometre string, and a rough travel time in minutes. Both helpers
 * measure the same great-circle distance from this location's own latitude and longitude.
 */
package com.jaltatix.lyft.ui.rewards

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.LocationBusinessHours
import java.text.DecimalFormat
import org.threeten.bp.Duration
import com.google.maps.android.SphericalUtil

data class RewardLocation(
    val ting: String,
    val name: String,
    val mapIcon: String,
    val listIcon: String,
    val lat: Double,
    val lon: Double,
    val address: String,
    val phone: String,
    val cashBackPercent: Int,
    val businessHours : LocationBusinessHours?,
    val rewardDescription: String,
) {

    private val latLng get() = LatLng(lat, lon)

    private fun distanceFrom(location: LatLng): Double {
        return SphericalUtil.computeDistanceBetween(latLng, location)
    }

    @Suppress("SpellCheckingInspection")
    fun formattedDistance(current: LatLng): String {
        var distance = distanceFrom(current)
        var isMeter = true
        // Only distances strictly above 1000 m switch to kilometres, so exactly 1000.0 still shows
        // as "1000m".
        if (distance > 1000.0) {
            distance /= 1000.0
            isMeter = false
        }

        // At most one decimal digit: 1234.5 m becomes 1.2345 km and prints as "1.2km".
        val df = DecimalFormat("0.#")

        return "${df.format(distance)}${if (isMeter) "m" else "km"}"
    }

    // Estimated at 120 seconds per kilometre
    fun timeToTravel(current: LatLng): String {
        var distance = distanceFrom(current)

        distance /= 1000.0

        val timeToTravel = (distance * 120.0).toLong()

        val duration = Duration.ofSeconds(timeToTravel)

        // Minutes are truncated: 2.5 km gives 300 s and "5 min", but anything under 500 m gives
        // under 60 s and "0 min".
        val minute = duration.toMinutes()

        return "$minute min"
    }
}
