/*
 * Wraps an upstream flow of transaction data and hands the mapping of each item to
 * TransactionsMapCollector.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.highsavings.HighSavingsTransactions
import com.jaltatix.api.client.model.highsavings.HighSavingsTransactionsData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted HighSavingsTransactionsData to its transactions array
class TransactionsMapFlow(private val upstream: Flow<HighSavingsTransactionsData>) :
    Flow<Array<HighSavingsTransactions>> {
    override suspend fun collect(collector: FlowCollector<Array<HighSavingsTransactions>>) {
        // Upstream collection starts only when this flow is collected, once for each collect call.
        upstream.collect(TransactionsMapCollector(collector))
    }
}
