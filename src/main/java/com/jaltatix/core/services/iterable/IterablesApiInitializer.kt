package com.jaltatix.core.services.iterable

import android.app.Application
import com.iterable.iterableapi.h_2
import com.iterable.iterableapi.o_2

class IterablesApiInitializer(
    private val application: Application,
    private val iterableConfig: o_2,
    private val iterablesApiKey: String,
) {
    fun initialize() {
        // A blank or empty key skips h_2.C entirely, so nothing is set up without a configured
        // key.
        if (iterablesApiKey.isNotBlank()) {
            h_2.C(application, iterablesApiKey, iterableConfig)
        }
    }
}
