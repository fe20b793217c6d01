/*
 * Builds a country list from the JVM's ISO 3166 codes, named in the default locale and sorted by
 * name, with the US entry moved to the front.
 */
@file:JvmName("CountryDataKt")

package com.jaltatix.core.viewmodel.kyc

import java.util.Locale

const val US_COUNTRY_CODE = "US"

fun getCountryListWithIso3166(): List<CountryData> {
    val countryList = mutableListOf<CountryData>()
    var usCountry: CountryData? = null

    val isoCountries = Locale.getISOCountries()
    for (isoCountry in isoCountries) {
        val locale = Locale("", isoCountry)
        // displayCountry uses the default locale, so both the names and the sorted order change
        // with it.
        val countryName = locale.displayCountry
        val countryData = CountryData(isoCode = isoCountry, name = countryName)

        // US is held aside so the name sort can't place it, then inserted at index 0 only if the
        // JVM lists it.
        if (isoCountry == US_COUNTRY_CODE) {
            usCountry = countryData
        } else {
            countryList.add(countryData)
        }
    }

    val sortedCountryList = countryList.sortedBy { it.name }.toMutableList()

    usCountry?.let {
        sortedCountryList.add(0, it)
    }
    return sortedCountryList
}
