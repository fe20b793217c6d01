package com.jaltatix.core.services

import og.g_2

interface IterablesApiService {
    /**
     * The element type allows null Unit values.
     */
    fun postJwtToken(): g_2<Unit?>
}
