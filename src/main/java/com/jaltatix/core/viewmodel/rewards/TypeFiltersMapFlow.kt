/*
 * Lazily turns a flow of type-filter responses into a flow of core filter lists; each collection
 * collects the upstream anew.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.TransactionTypeFiltersResponseData
import com.jaltatix.core.model.TransactionTypeFilter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TypeFiltersMapFlow(private val upstream: Flow<TransactionTypeFiltersResponseData?>) : Flow<List<TransactionTypeFilter>> {

    override suspend fun collect(collector: FlowCollector<List<TransactionTypeFilter>>) {
        // Every upstream response passes through a new TypeFiltersMapCollector, which converts it
        // and emits to the given collector.
        upstream.collect(TypeFiltersMapCollector<TransactionTypeFiltersResponseData>(collector))
    }

}
