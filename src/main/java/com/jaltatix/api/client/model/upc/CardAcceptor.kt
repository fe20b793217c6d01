package com.jaltatix.api.client.model.upc

/**
 * The merchant side of a test transaction; every field has a default.
 */
data class CardAcceptor(
    val MerchantName: String = "",
    val MerchantCity: String = "",
    val MerchantCountry: String = "CA",
    val MCC: String = ""
)
