package com.jaltatix.api.client.model

/**
 * Extension function to convert CardlessCashDepositAtmLocation to AtmLocation
 */
fun CardlessCashDepositAtmLocation.toAtmLocation(): AtmLocation =
  AtmLocation(
    id = id ?: "",
    latitude = latitude ?: 0.0,
    longitude = longitude ?: 0.0,
    address = locationAddress ?: "",
    city = city ?: "",
    region = state ?: "",
    country = country ?: "",
    postalCode = postalCode ?: "",
    locName = locationName ?: "",
    phone = phone ?: "",
    formatted_address = locationAddress ?: "",
    feeAmt = fee ?: 0.0,
    terminalId = terminalId ?: ""
  )
