package com.solsaren.poweredby.ui.brand.participating.locations

/** What the dial dialog of a location shows and dials (DialPhone.create): its brand, address and phone. */
data class DialLocationUiModel(
    val brandName: String,
    val address: String,
    val countryCode: String,
    val phone: String,
    val displayPhone: String
)
