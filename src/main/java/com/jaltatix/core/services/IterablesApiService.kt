/*
 * Contract that posts a JWT token and reports the outcome as a Flow.
 */
package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow

interface IterablesApiService {
    fun postJwtToken(): Flow<Unit?>
}
