package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import com.jaltatix.api.client.model.OverdraftResponse
import com.jaltatix.api.client.model.ApiKeysResponseData
import com.jaltatix.api.client.model.FeatureFlagResponse
import com.jaltatix.core.model.Profile

/**
 * Profile calls: the user's details, keys and feature flags.
 */
interface ProfileApiService {
    fun getProfileFlow(): Flow<Profile>

    fun getApiKeysFlow(): Flow<ApiKeysResponseData>

    fun getFeatureFlagsFlow(): Flow<FeatureFlagResponse>

    fun getOverdraft(): Flow<OverdraftResponse>
}
