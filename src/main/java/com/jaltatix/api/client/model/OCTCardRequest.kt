/*
 * Gathers the fields sent to add a card for instant transfers: card number, expiry, holder name
 * and billing address. Every field is a nullable String that defaults to null, so a request can
 * leave out any of them.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Both expiry_* and expiration_* keys are declared, and nothing links them, so a caller must fill
 * whichever pair the endpoint reads; the other pair stays null.
 */
@Parcelize
data class OCTCardRequest(
    @Json(name = "payment_type")
    val paymentType: String? = null,
    @Json(name = "card_alias")
    val cardAlias: String? = null,
    @Json(name = "card_number")
    val cardNumber: String? = null,
    @Json(name = "expiry_month")
    val expiryMonth: String? = null,
    @Json(name = "expiry_year")
    val expiryYear: String? = null,
    @Json(name = "expiration_month")
    val expirationMonth: String? = null,
    @Json(name = "expiration_year")
    val expirationYear: String? = null,
    @Json(name = "first_name")
    val firstName: String? = null,
    @Json(name = "last_name")
    val lastName: String? = null,
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "apartment_address")
    val apartmentAddress: String? = null,
    @Json(name = "address_line1")
    val addressLine1: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "region")
    val region: String? = null,
    @Json(name = "postal_code")
    val postalCode: String? = null
): Parcelable
