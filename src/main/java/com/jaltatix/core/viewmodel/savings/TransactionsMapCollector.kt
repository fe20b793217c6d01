/*
 * Forwards the transactions array of each received transaction data object to a wrapped collector.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.highsavings.HighSavingsTransactions
import com.jaltatix.api.client.model.highsavings.HighSavingsTransactionsData

import kotlinx.coroutines.flow.FlowCollector

class TransactionsMapCollector<T>(private val collector: FlowCollector<Array<HighSavingsTransactions>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be HighSavingsTransactionsData, or the cast throws ClassCastException.
        collector.emit((value as HighSavingsTransactionsData).transactions)
    }
}
