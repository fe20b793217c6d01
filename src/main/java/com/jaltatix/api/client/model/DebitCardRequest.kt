package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * The debit card form as the user fills it in: the screen sets each field as it passes its check
 * (blank when it fails), then the card is saved with the token the card vault gave its number.
 */
@Parcelize
data class DebitCardRequest(
    @Json(name = "card_tokenized_id")
    val cardTokenizedId: String? = null,
    @Json(name = "card_number")
    val cardNumber: String? = null,
    @Json(name = "expiry_month")
    val expiryMonth: String? = null,
    @Json(name = "expiry_year")
    val expiryYear: String? = null,
    @Json(name = "first_name")
    var firstName: String? = null,
    @Json(name = "last_name")
    var lastName: String? = null,
    @Json(name = "expiry_date")
    var expiryDate: String? = null,
    @Json(name = "cvv")
    var cvv: String? = null,
    @Json(name = "address")
    var address: String? = null,
    @Json(name = "unit")
    var unit: String? = null,
    @Json(name = "city")
    var city: String? = null,
    @Json(name = "state")
    var state: String? = null,
    @Json(name = "zip")
    var zip: String? = null,
    @Json(name = "token")
    val secureToken: String? = null
): Parcelable {
    /** Every field of the form is filled in; the unit is optional. */
    fun isRequestValid(): Boolean =
        listOf(firstName, lastName, cardNumber, expiryDate, cvv, address, city, state, zip).none { it.isNullOrBlank() }
}
