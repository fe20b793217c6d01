/*
 * Orders travel results can be sorted by; Constants defaults to MOST_CASH_BACK.
 */
package dosh.core

enum class TravelSortByType {
    PRICE_LOW_TO_HIGH,
    PRICE_HIGH_TO_LOW,
    MOST_CASH_BACK,
    PERCENT_CASH_BACK,
    CLOSEST_TO_LOCATION
}
