package com.jaltatix.core.services.iterable

import com.iterable.iterableapi.h_2
import com.jaltatix.core.services.PreferenceService

class IterablesService(
    private val iterableApi: h_2,
    private val preferences: PreferenceService,
) {
    /**
     * When userTing is null nothing is called and the result is null.
     */
    fun updateUserId() = preferences.userTing?.let { iterableApi.S(it) }
    fun registerForPush() = iterableApi.K()
}
