/*
 * Declares one call that emits the pay history for a partner user id and a company id, both passed
 * as strings.
 */
package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import com.jaltatix.api.client.model.PayHistoryResponse

/**
 * Pay history calls.
 */
interface PayHistoryApiService {
    fun getPayHistory(paidAppUserId: String, companyId: String): Flow<PayHistoryResponse>
}
