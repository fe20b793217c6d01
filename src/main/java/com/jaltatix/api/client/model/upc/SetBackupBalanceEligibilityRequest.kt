/*
 * Moshi-serialised request body with snake_case JSON keys; callers must supply user, channel,
 * country and language, and every other field falls back to a default.
 */
package com.jaltatix.api.client.model.upc

import com.squareup.moshi.Json

data class SetBackupBalanceEligibilityRequest(
    @Json(name = "user_id") val userId: String,
    @Json(name = "channel") val channel: String,
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "lang_code") val langCode: String,
    @Json(name = "augmented_amount") val augmentedAmount: Int = 100,
    @Json(name = "amount") val amount: Int = 50,
    @Json(name = "month") val month: String = getCurrentYearMonthString(),
    @Json(name = "eligibility_requirements") val eligibilityRequirements: List<EligibilityRequirement> = getEligibilityRequirements()
)
