/*
 * Carries one user's savings account details read from JSON, and every field has a default value,
 * so an object can be built when arguments are left out.
 */
package com.jaltatix.api.client.model.highsavings

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Left-out arguments become empty strings, 0.0 or false, and only transLimit defaults to null, so
 * a null in any other field means null was passed in.
 */
@Parcelize
data class HighSavingsUserInfoData(
    @Json(name = "hysa_ting") val ting: String? = "",
    @Json(name = "is_first_time") val firstTimeUser: Boolean = false,
    @Json(name = "percentage") val tierPercentage: Double? = 0.0,
    @Json(name = "account_number") val accountNumber: String? = "",
    @Json(name = "full_name") val fullName: String? = "",
    @Json(name = "ytd_earning") val yearToDateEarning: Double? = 0.0,
    @Json(name = "lifetime_interest") val lifeTimeInterest: Double? = 0.0,
    @Json(name = "transaction_limit") val transLimit: HighSavingsTransactionLimit? = null
): Parcelable
