package com.jaltatix.core.services.iterable

import android.app.Application
import com.iterable.iterableapi.h_2
import com.iterable.iterableapi.m_2
import com.iterable.iterableapi.o_2
import com.jaltatix.core.services.PreferenceService

class IterablesModule() {

    fun providesIterableAuthHandler(): m_2 {
        // Returns a new handler on every call, each holding its own token.
        return DefaultIterablesAuthHandler()
    }

    /**
     * Pass the same handler whose updateJwtToken is called, or token requests read another
     * handler's token.
     */
    fun provideIterableConfig(
        authHandler: m_2,
    ): o_2 {
        return o_2.b_2()
            .o(authHandler)
            .p(true)
            .n()
    }

    fun provideIterableApiInitializer(
        iterableConfig: o_2,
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
        // h_2.u() is evaluated on each call; this module does not cache it.
        return IterablesService(h_2.u(), preferenceService)
    }
}
