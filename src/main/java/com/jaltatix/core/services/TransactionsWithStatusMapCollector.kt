package com.jaltatix.core.services

import com.jaltatix.api.client.model.TransactionResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the data of each TransactionResponse of [ApiServiceImpl.getTransactionswithStatusFlow].
 */
class TransactionsWithStatusMapCollector(
    private val downstream: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") apiService: ApiServiceImpl
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as TransactionResponse).data)
    }
}
