/*
 * Builds the Iterable wiring by hand: an auth handler feeds a config, the config and an API key
 * feed the initializer, and a service wraps the SDK singleton together with stored preferences.
 */
package com.jaltatix.core.services.iterable

import android.app.Application
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableAuthHandler
import com.iterable.iterableapi.IterableConfig
import com.jaltatix.core.services.PreferenceService

class IterablesModule() {

    /**
     * Each call creates a new handler, so separate calls do not share a token or signals.
     */
    fun providesIterableAuthHandler(): IterableAuthHandler {
        return DefaultIterablesAuthHandler()
    }

    fun provideIterableConfig(
        authHandler: IterableAuthHandler,
    ): IterableConfig {
        return IterableConfig.Builder()
            .setAuthHandler(authHandler)
            .setAutoPushRegistration(true)
            .build()
    }

    /**
     * The default empty key makes the initializer skip SDK initialization.
     */
    fun provideIterableApiInitializer(
        iterableConfig: IterableConfig,
        application: Application,
        apiKey: String = "",
    ): IterablesApiInitializer {
        return IterablesApiInitializer(
            application,
            iterableConfig,
            apiKey,
        )
    }

    fun provideIterableApi(preferenceService: PreferenceService): IterablesService {
        // IterableApi.getInstance() is evaluated on each call; this module does not cache it.
        return IterablesService(IterableApi.getInstance(), preferenceService)
    }
}
