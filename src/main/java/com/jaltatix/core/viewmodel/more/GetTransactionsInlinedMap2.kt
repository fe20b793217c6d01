package com.jaltatix.core.viewmodel.more

import com.jaltatix.api.client.model.SpendInsightsTransactionsResponseData
import com.jaltatix.api.client.model.Transaction
import kotlinx.coroutines.flow.FlowCollector

// Stores the totals of each response in the state, then emits its transactions
internal class GetTransactionsInlinedMap2<T>(
    private val collector: FlowCollector<List<Transaction>>,
    private val model: SpendInsightsViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a SpendInsightsTransactionsResponseData throws ClassCastException
        // here.
        val data = (value as SpendInsightsTransactionsResponseData)
        // Issued before the emit, so the totals update precedes downstream receiving the list.
        model.setState(GetTransactionsSetData(data))
        collector.emit(data.transactions)
    }
}
