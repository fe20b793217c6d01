/*
 * Describes the body sent to edit an ACH recipient: client context (channel, company, language,
 * country, currency, app version and type) plus the recipient's name, nickname, phone and bank
 * account.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so a caller can build the request with named arguments for only
 * the fields it fills.
 */
@Parcelize
data class EditACHRecipientRequest(
    @Json(name = "channel") val channel: Channel? = null,
    @Json(name = "company_id") val company: Company? = null,
    @Json(name = "lang_code") val langCode: Language? = null,
    @Json(name = "country_code") val countryCode: Country? = null,
    @Json(name = "currency") val currency: Currency? = null,
    @Json(name = "app_version") val appVersion: String? = null,
    @Json(name = "app_type") val appType: AppType? = null,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "phone_number") val phoneNumber: String? = null,
    @Json(name = "bank_account") val bankAccount: ACHBankAccount? = null
) : Parcelable
