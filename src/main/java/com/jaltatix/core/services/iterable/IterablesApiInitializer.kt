package com.jaltatix.core.services.iterable

import android.app.Application
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig

class IterablesApiInitializer(
    private val application: Application,
    private val iterableConfig: IterableConfig,
    private val iterablesApiKey: String,
) {
    fun initialize() {
        // A blank or empty key skips IterableApi.initialize entirely, so nothing is set up without a configured
        // key.
        if (iterablesApiKey.isNotBlank()) {
            IterableApi.initialize(application, iterablesApiKey, iterableConfig)
        }
    }
}
