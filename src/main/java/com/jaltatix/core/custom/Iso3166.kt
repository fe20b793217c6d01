/*
 * Holds a fixed table that pairs ISO 3166-2 subdivision codes with English names for the fifty US
 * states and the District of Columbia, used to turn a state name into its code.
 */
package com.jaltatix.core.custom

/**
 * One shared instance, whose list is built on first access.
 */
object Iso3166 {

    /**
     * Lookups by name compare with exact equality, so "New York" finds "US-NY" but "new york"
     * finds nothing. Each name appears once, so the order of pairs does not change any lookup
     * result.
     */
    val codes = listOf(
        "US-AL" to "Alabama",
        "US-AK" to "Alaska",
        "US-AZ" to "Arizona",
        "US-AR" to "Arkansas",
        "US-CA" to "California",
        "US-CO" to "Colorado",
        "US-CT" to "Connecticut",
        "US-DE" to "Delaware",
        "US-FL" to "Florida",
        "US-GA" to "Georgia",
        "US-HI" to "Hawaii",
        "US-ID" to "Idaho",
        "US-IL" to "Illinois",
        "US-IN" to "Indiana",
        "US-IA" to "Iowa",
        "US-KS" to "Kansas",
        "US-KY" to "Kentucky",
        "US-LA" to "Louisiana",
        "US-ME" to "Maine",
        "US-MD" to "Maryland",
        "US-MA" to "Massachusetts",
        "US-MI" to "Michigan",
        "US-MN" to "Minnesota",
        "US-MS" to "Mississippi",
        "US-MO" to "Missouri",
        "US-MT" to "Montana",
        "US-NE" to "Nebraska",
        "US-NV" to "Nevada",
        "US-NH" to "New Hampshire",
        "US-NJ" to "New Jersey",
        "US-NM" to "New Mexico",
        "US-NY" to "New York",
        "US-NC" to "North Carolina",
        "US-ND" to "North Dakota",
        "US-OH" to "Ohio",
        "US-OK" to "Oklahoma",
        "US-OR" to "Oregon",
        "US-PA" to "Pennsylvania",
        "US-RI" to "Rhode Island",
        "US-SC" to "South Carolina",
        "US-SD" to "South Dakota",
        "US-TN" to "Tennessee",
        "US-TX" to "Texas",
        "US-UT" to "Utah",
        "US-VT" to "Vermont",
        "US-VA" to "Virginia",
        "US-WA" to "Washington",
        "US-WV" to "West Virginia",
        "US-WI" to "Wisconsin",
        "US-WY" to "Wyoming",
        "US-DC" to "District of Columbia"
    )
}
