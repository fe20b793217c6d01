package com.jaltatix.core.model

import com.jaltatix.api.client.model.Address
import com.jaltatix.api.client.model.Country
import com.jaltatix.core.services.StringResourceDelegate

fun Address.country(): Country? = Country.values().asSequence().firstOrNull { it.value == countryCode }

fun Address.countryName(resources: StringResourceDelegate): String? = country()?.fullName(resources)

fun Address.fullAddress(resources: StringResourceDelegate): String {
    val line1 = addressLine1?.trim()
    val line2 = addressLine2?.trim()
    // Falls back to the raw code when it matches no Country.
    val country = countryName(resources) ?: countryCode
    // When line2 is empty, line1 is printed alone even if it is null too.
    return if (line2.isNullOrEmpty()) {
        "$line1\n$city, $region, $country\n$postalCode"
    } else if (line1.isNullOrEmpty()) {
        "$line2\n$city, $region, $country\n$postalCode"
    } else {
        "$line1, $line2\n$city, $region, $country\n$postalCode"
    }
}

/**
 * One line for a US address: street, city, then state and ZIP, e.g. "1 Main St, Springfield, IL
 * 62701". Blank parts are left out; no address gives "".
 */
fun Address?.formatAddress(): String {
    this ?: return ""
    val street = listOf(street1 ?: addressLine1, addressLine2).filterNot { it.isNullOrBlank() }.joinToString(" ")
    return listOf(street, city, "$state $zipCode".trim()).filter { it.isNotBlank() }.joinToString(", ")
}
