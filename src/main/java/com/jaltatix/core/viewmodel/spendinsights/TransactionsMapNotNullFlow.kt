/*
 * A cold flow adapter: each call to collect collects the upstream flow through a
 * MappedTransactionCollector, so each upstream response reaches the caller as one filtered list of
 * transactions.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.api.client.model.TransactionResponseData
import com.jaltatix.core.spendinsights.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionsMapNotNullFlow(private val upstream: Flow<TransactionResponseData>) : Flow<List<Transaction>> {
    override suspend fun collect(collector: FlowCollector<List<Transaction>>) = upstream.collect(MappedTransactionCollector(collector))
}
