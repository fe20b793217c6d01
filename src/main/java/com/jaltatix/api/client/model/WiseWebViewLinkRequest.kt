/*
 * Has the same fields and JSON keys as the user-exists request: channel, language, country,
 * currency, app version and type, and company sent as company_id.
 */
package com.jaltatix.api.client.model

import com.squareup.moshi.Json

data class WiseWebViewLinkRequest(
    @Json(name = "channel") val channel: Channel? = null,
    @Json(name = "lang_code") val langCode: Language? = null,
    @Json(name = "country_code") val countryCode: Country? = null,
    @Json(name = "currency") val currency: Currency? = null,
    @Json(name = "app_version") val appVersion: String? = null,
    @Json(name = "app_type") val appType: AppType? = null,
    @Json(name = "company_id") val company: Company? = null
)
