/*
 * Keeps the JVM default locale within a supported list. On app creation and on every configuration
 * change, it reads the first device locale and passes to Locale.setDefault an exact match, else a
 * supported locale with the same language, else the fallback.
 */
package com.jaltatix.core.pluggable.service

import android.app.Application
import android.content.res.Configuration
import java.util.Locale
import timber.log.Timber

class LocaleService(
    private val fallback: Locale,
    private val supportedLocales: List<Locale>
) : PluggableServiceAdapter() {

    /**
     * Holds the last locale read from the configuration, not the one chosen as the default.
     */
    private var deviceLocale: Locale = fallback

    private fun replaceUnsupportedLocale(value: Locale) {
        supportedLocales.asSequence()
            .filter { it.language == value.language && it.country == value.country }
            .count().let {
                if (it > 0) {
                    Locale.setDefault(value)
                    Timber.i("Default locale changed to: $value (spot-on)")
                    return
                }
            }

        // With en_CA, fr_CA and es_MX supported, a device on fr_FR has no exact match, so fr_CA
        // becomes the default. A device on de_DE has no entry with the same language and gets the
        // fallback.
        supportedLocales.asSequence()
            .firstOrNull { it.language == value.language }
            ?.let {
                Locale.setDefault(it)
                Timber.i("Default locale changed to: $it (closest)")
                return
            }
        Locale.setDefault(fallback)
        Timber.i("Default locale changed to: $fallback (fallback)")
    }

    private fun retrieveLocaleAndReplaceIfNecessary(configuration: Configuration?) {
        // Uses the current default when the configuration is null.
        deviceLocale = configuration?.locales?.get(0) ?: Locale.getDefault()
        replaceUnsupportedLocale(deviceLocale)
    }

    override fun onConfigurationChanged(app: Application, newConfig: Configuration?) {
        super.onConfigurationChanged(app, newConfig)
        retrieveLocaleAndReplaceIfNecessary(newConfig)
        Timber.i("Device locale changed to: $deviceLocale")
    }

    override fun onCreate(app: Application) {
        super.onCreate(app)
        retrieveLocaleAndReplaceIfNecessary(app.resources.configuration)
        Timber.i("Device locale initially is : $deviceLocale")
    }
}
