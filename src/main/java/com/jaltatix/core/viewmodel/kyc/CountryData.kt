/*
 * Pairs a country code with its display name, as built by getCountryListWithIso3166.
 */
package com.jaltatix.core.viewmodel.kyc

data class CountryData(
    val isoCode: String,
    val name: String,
)
