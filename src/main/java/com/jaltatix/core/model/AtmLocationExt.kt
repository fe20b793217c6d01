/*
 * Builds display strings and a weekday hours map from an AtmLocation's nullable fields. Each
 * function reads the location's own fields and returns a new value, so the functions can be called
 * in any order. Missing hours become "N/A".
 */
package com.jaltatix.core.model

import org.threeten.bp.DayOfWeek

/**
 * Uses three lines when country is non-empty. Without a country, the middle line ends with
 * "region," and no country is added.
 */
fun com.jaltatix.api.client.model.AtmLocation.fullAddress(): String {
    val add = address?.trim()
    return if (!country.isNullOrEmpty()) {
        "$add\n$city, $region, $country\n$postalCode"
    } else {
        "$add\n$city, $region,\n$postalCode"
    }
}

/**
 * Prefers formatted_address when it is non-empty. Otherwise it joins the trimmed address with ",
 * city" and ", country", adding each only when non-empty, then a space and postalCode. Example:
 * address "1 Main", city "X", empty country and postalCode "A1" give "1 Main, X A1".
 */
fun com.jaltatix.api.client.model.AtmLocation.fullAddressForUberPro(): String {
    return if (!formatted_address.isNullOrEmpty()) {
        formatted_address.toString()
    } else {
        "${address?.trim()}${if (!city.isNullOrEmpty()) ", $city" else ""}${
            if (!country.isNullOrEmpty()) ", $country" else ""
        }".plus(" $postalCode")
    }
}

fun com.jaltatix.api.client.model.AtmLocation.getAccurateAddress(): String {
    val add = address?.trim()
    // City, region, postal code and country each become an empty string when null or empty, so the
    // result never shows those fields as null.
    val city = if (!city.isNullOrEmpty()) city ?: "," else ""
    val region = if (!region.isNullOrEmpty()) region ?: "," else ""
    val postalCode = if (!postalCode.isNullOrEmpty()) postalCode ?: "," else ""
    val country = if (!country.isNullOrEmpty()) country ?: "" else ""
    // Example: address " 1 Main ", city "X", empty region, postalCode "A1" and country "CA" give
    // "1 Main X  \nA1 CA".
    return "$add $city $region \n$postalCode $country"
}

fun com.jaltatix.api.client.model.AtmLocation.shortAddress(): String {
    return "${address?.trim()}, $city"
}

fun com.jaltatix.api.client.model.AtmLocation.getBusinessHoursMap(): Map<DayOfWeek, String> {
    // All seven days are always present, and mapOf keeps insertion order from Monday to Sunday.
    return mapOf(
        Pair(DayOfWeek.MONDAY, this.businessHours?.monday ?: "N/A"),
        Pair(DayOfWeek.TUESDAY, this.businessHours?.tuesday ?: "N/A"),
        Pair(DayOfWeek.WEDNESDAY, this.businessHours?.wednesday ?: "N/A"),
        Pair(DayOfWeek.THURSDAY, this.businessHours?.thursday ?: "N/A"),
        Pair(DayOfWeek.FRIDAY, this.businessHours?.friday ?: "N/A"),
        Pair(DayOfWeek.SATURDAY, this.businessHours?.saturday ?: "N/A"),
        Pair(DayOfWeek.SUNDAY, this.businessHours?.sunday ?: "N/A")
    )
}

/**
 * By default this returns one line of address, city and region. With true, it adds a line holding
 * postalCode and the country, using empty text for a null country.
 */
fun com.jaltatix.api.client.model.AtmLocation.ncrFormattedAddress(includeZipAndCountry: Boolean = false): String {
    return if (!includeZipAndCountry) {
        "${address?.trim()}, $city, $region"
    } else {
        "${address?.trim()}, $city, $region \n$postalCode, ${country ?: ""}"
    }
}
