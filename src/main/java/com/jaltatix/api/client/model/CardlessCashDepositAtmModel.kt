package com.jaltatix.api.client.model

/**
 * Extension function to convert CardlessCashDepositAtmLocation to AtmLocation
 */
fun CardlessCashDepositAtmLocation.toAtmLocation(): AtmLocation =
  AtmLocation(
    atmId = id ?: "",
    latitude = latitude ?: 0.0,
    longitude = longitude ?: 0.0,
    address = locationAddress ?: "",
    city = city ?: "",
    state = state ?: "",
    country = country ?: "",
    postalCode = postalCode ?: "",
    locationName = locationName ?: "",
    locationPhone = phone ?: "",
    fullAddress = locationAddress ?: "",
    fee = fee ?: 0.0,
    terminalId = terminalId ?: ""
  )
