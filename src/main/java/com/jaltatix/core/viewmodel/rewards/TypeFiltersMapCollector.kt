/*
 * Sits between an upstream of type-filter responses and a collector of core filter lists,
 * converting each response and forwarding the result.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.TransactionTypeFiltersResponseData

import kotlinx.coroutines.flow.FlowCollector

class TypeFiltersMapCollector<T>(private val collector: FlowCollector<List<com.jaltatix.core.model.TransactionTypeFilter>>) : FlowCollector<TransactionTypeFiltersResponseData?> {

    override suspend fun emit(value: TransactionTypeFiltersResponseData?) {
        // A null response throws here, and each filter is marked selected only when its type is
        // ALL_TRANSACTIONS.
        val list = value!!.filters.map {
            com.jaltatix.core.model.TransactionTypeFilter(
                type = it.type,
                displayName = it.displayName,
                isSelected = it.type == "ALL_TRANSACTIONS"
            )
        }.toMutableList()

        collector.emit(list)

    }
}
