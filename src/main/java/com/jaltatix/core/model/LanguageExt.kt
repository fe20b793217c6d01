/*
 * Resolves a Language to a localized name, falling back to the English string for any unlisted
 * value, and checks whether the default locale is French.
 */
package com.jaltatix.core.model

import com.jaltatix.api.client.model.Language
import com.jaltatix.core.R
import com.jaltatix.core.services.StringResourceDelegate
import java.util.Locale

fun Language.fullName(resources: StringResourceDelegate): String = when(this) {
    Language.EN, Language.EN_CA, Language.EN_ -> resources.getString(R.string.language_en)
    Language.FR, Language.FR_CA -> resources.getString(R.string.language_fr)
    Language.ES -> resources.getString(R.string.language_es)
    else -> resources.getString(R.string.language_en)
}

/**
 * Matches "fr" anywhere in the default locale's tag, ignoring case, so "fr-CA" and "en-FR" both
 * return true.
 */
fun isLocaleFrench() : Boolean {
    return Locale.getDefault().toLanguageTag().contains("fr", ignoreCase = true)
}
