/*
 * Turns an AtmLocation's coordinates and a device LatLng into distances and display strings. One
 * distance comes from a local haversine in kilometres, the other from SphericalUtil in metres.
 */
package com.jaltatix.core.utils

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import java.text.DecimalFormat
import org.threeten.bp.Duration
import com.google.maps.android.SphericalUtil

const val KM_TO_MILES = 0.000621371

fun AtmLocation.calculateDistanceInKm(location: LatLng): Double {
    val lat1 = Math.toRadians(latitude)
    val lon1 = Math.toRadians(longitude)
    val lat2 = Math.toRadians(location.latitude)
    val lon2 = Math.toRadians(location.longitude)

    val dLat = (lat2 - lat1) / 2
    val dLon = (lon2 - lon1) / 2

    val a = Math.pow(Math.sin(dLat), 2.0) +
            Math.cos(lat1) * Math.cos(lat2) *
            Math.pow(Math.sin(dLon), 2.0)

    // Haversine formula with an Earth radius of 6371 km: two points one degree of longitude apart
    // on the equator come out near 111.2 km.
    val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))

    return 6371 * c
}

fun AtmLocation.distanceFrom(location: LatLng): Double {
    return SphericalUtil.computeDistanceBetween(LatLng(latitude, longitude), location)
}

fun AtmLocation.formatDistanceInKms(location: LatLng): String {
    val distance = calculateDistanceInKm(location)
    return DecimalFormat("0.#").format(distance) + " km"
}

fun AtmLocation.formattedDistance(current: LatLng): String {
    // distanceFrom is in metres, so 1609 m times 0.000621371 gives about 1.0, which formats as "1
    // mi".
    val distanceInMiles: Double = (this.distanceFrom(current) * KM_TO_MILES)
    return DecimalFormat("0.#").format(distanceInMiles) + " mi"
}

fun AtmLocation.timeToTravel(current: LatLng): String {
    // 120 seconds per kilometre
    val seconds = (this.distanceFrom(current) / 1000.0) * 120.0
    // 3000 m becomes 3 km, then 360 s, and toMinutes truncates that to "6 min".
    return Duration.ofSeconds(seconds.toLong()).toMinutes().toString() + " min"
}
