/*
 * Unwraps each value as a GetBalanceResponse and passes its balances on to the wrapped collector.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.GetBalanceResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper class for collecting balances.
 */
class BalancesCollector<T>(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val innerValue = value as GetBalanceResponse
        val balances = innerValue.data?.balances
        // Null data or balances emit nothing.
        balances?.let { collector.emit(it) }
    }
}
