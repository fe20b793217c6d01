/*
 * Checks how LocaleService sets the JVM default locale when the device configuration changes,
 * given a fallback locale and a supported list. Each change goes through onConfigurationChanged,
 * and the result is read from Locale.getDefault(). The test saves and restores that default
 * because it is process-wide.
 */
package com.jaltatix.core.pluggable.service

import android.app.Application
import android.content.res.Configuration
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocaleServiceTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val saved = Locale.getDefault()
    private val service: PluggableService = LocaleService(
        Locale.ENGLISH,
        listOf(Locale("en", "CA"), Locale("fr", "CA"), Locale("es", "MX"))
    )

    @After
    fun restore() = Locale.setDefault(saved)

    private fun deviceChangesTo(locale: Locale) =
        service.onConfigurationChanged(app, Configuration().apply { setLocale(locale) })

    @Test
    fun deviceLocaleIsKeptOnlyWhenSupportedElseClosestLanguageElseFallback() {
        deviceChangesTo(Locale("es", "MX"))
        assertEquals(Locale("es", "MX"), Locale.getDefault())

        // fr-FR is not listed, but its language matches fr-CA, which is chosen.
        deviceChangesTo(Locale("fr", "FR"))
        assertEquals(Locale("fr", "CA"), Locale.getDefault())

        // German matches no listed language, so the English fallback is set.
        deviceChangesTo(Locale("de", "DE"))
        assertEquals(Locale.ENGLISH, Locale.getDefault())
    }
}
