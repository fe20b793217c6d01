package com.jaltatix.core.services

import com.jaltatix.api.client.model.Country
import com.jaltatix.api.client.model.Language
import java.util.Locale

/**
 * The language code sent with API calls: the device's language, in the form the API expects for the
 * configured country (Canadian English or French in Canada).
 */
class LanguageProvider(private val country: Country) {

    fun getLanguageCode(locale: Locale = Locale.getDefault()): String {
        val language = locale.language.lowercase(Locale.ROOT)
        return when {
            country == Country.CA -> if (language == "fr") Language.FR_CA else Language.EN_CA
            language == "fr" -> Language.FR
            language == "es" -> Language.ES
            else -> Language.EN
        }.value
    }
}
