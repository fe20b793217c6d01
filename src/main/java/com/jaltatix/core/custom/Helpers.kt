/*
 * Chooses between English and French from the default locale's language tag, with English as the
 * fallback for any other language.
 */
package com.jaltatix.core.custom

import java.util.Locale

class Helpers {
    fun getLangCode(): String {
            // The check is a case-insensitive substring test, so "en" is tried first and wins
            // whenever both appear.
            val langCode = when {
                Locale.getDefault().toLanguageTag().contains("en", true) -> "en-US"

                Locale.getDefault().toLanguageTag().contains("fr", true) -> "fr-CA"

                else -> "en-US"
            }
            return langCode
        }

    /**
     * Only the chosen lambda runs, and alwaysEnglish forces English whatever the locale.
     */
    fun <E> localize(english: () -> E, french: () -> E, alwaysEnglish: Boolean = false): E {
        if (alwaysEnglish) {
            return english()
        }
        val value = when {
            Locale.getDefault().toLanguageTag().contains("en", true) -> english()

            Locale.getDefault().toLanguageTag().contains("fr", true) -> french()

            else -> english()
        }
        return value
    }
}
