/*
 * Parcelable request body with twelve fields, each nullable and defaulting to null, so a caller
 * passes only the values it has by naming them; Moshi maps each field to the snake_case key in its
 * annotation.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Two keys differ from their Kotlin names, lastFourDigits travelling as last_four and company as
 * company_id, so matching JSON against code needs the annotations.
 */
@Parcelize
data class ActivateCardWithInfoRequest(
    @Json(name = "channel")
    val channel: Channel? = null,
    @Json(name = "lang_code")
    val langCode: Language? = null,
    @Json(name = "country_code")
    val countryCode: Country? = null,
    @Json(name = "currency")
    val currency: Currency? = null,
    @Json(name = "app_version")
    val appVersion: String? = null,
    @Json(name = "app_type")
    val appType: AppType? = null,
    @Json(name = "masked_card_number")
    val maskedCardNumber: String? = null,
    @Json(name = "expiry_month")
    val expiryMonth: String? = null,
    @Json(name = "expiry_year")
    val expiryYear: String? = null,
    @Json(name = "cvv")
    val cvv: String? = null,
    @Json(name = "last_four")
    val lastFourDigits: String? = null,
    @Json(name = "company_id")
    val company: Company? = null
): Parcelable
