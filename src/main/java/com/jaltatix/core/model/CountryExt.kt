/*
 * Maps each Country constant to a localized name. Because the when has no else, every constant
 * must be listed here.
 */
package com.jaltatix.core.model

import com.jaltatix.api.client.model.Country
import com.jaltatix.core.R
import com.jaltatix.core.services.StringResourceDelegate

fun Country.fullName(resources: StringResourceDelegate): String = when(this) {
    Country.CA, Country.ca -> resources.getString(R.string.country_canada)
    Country.US, Country.US_UPPER -> resources.getString(R.string.country_united_states)
    Country.MX -> resources.getString(R.string.country_mexico)
}
