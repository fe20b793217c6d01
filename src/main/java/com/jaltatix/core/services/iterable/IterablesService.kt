/*
 * Thin wrapper that forwards user identity and push registration to an IterableApi instance.
 */
package com.jaltatix.core.services.iterable

import com.iterable.iterableapi.IterableApi
import com.jaltatix.core.services.PreferenceService

class IterablesService(
    private val iterableApi: IterableApi,
    private val preferences: PreferenceService,
) {
    /**
     * Returns null and skips setUserId when no userTing is stored.
     */
    fun updateUserId() = preferences.userTing?.let { iterableApi.setUserId(it) }
    fun registerForPush() = iterableApi.registerForPush()
}
