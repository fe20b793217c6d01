/*
 * Identity details in the forgot_password package: card last four digits, expiry month and year,
 * ZIP code and date of birth, all optional strings. Property names differ from the keys; for
 * example, postalCode is zip_code.
 */
package com.jaltatix.api.client.model.forgot_password

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmUserIdentityModel(
    @Json(name = "last4_digits")
    val cardLastDigits: String? = null,
    @Json(name = "card_expiry_month")
    val cardExpiryMonth: String? = null,
    @Json(name = "card_expiry_year")
    val cardExpiryYear: String? = null,
    @Json(name = "zip_code")
    val postalCode: String? = null,
    @Json(name = "dob")
    val dob: String? = null
): Parcelable
