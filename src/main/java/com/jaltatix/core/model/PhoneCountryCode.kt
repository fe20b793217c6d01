package com.jaltatix.core.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jaltatix.core.R

/**
 * A country a phone number can be entered for: its name, its flag and its dialling prefix.
 */
enum class PhoneCountryCode(
    @StringRes val countryName: Int,
    @DrawableRes val flagEmoji: Int,
    val phoneCode: String
) {
    MEXICO(R.string.country_mexico, R.drawable.ic_flag_mexico, "+52"),
    USA(R.string.country_united_states, R.drawable.ic_flag_usa, "+1"),
    CANADA(R.string.country_canada, R.drawable.ic_flag_canada, "+1")
}
