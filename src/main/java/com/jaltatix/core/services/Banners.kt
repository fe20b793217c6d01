package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import com.jaltatix.api.client.model.BannersResponse

/**
 * The banners of the wallet.
 */
interface Banners {
    fun getBannersFlow(timezone: String, userId: Long): Flow<BannersResponse>
}
