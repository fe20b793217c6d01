/*
 * Begins a type-filter load by applying TypeFiltersStartState to the view model; the collector
 * argument is not used.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.core.model.TransactionTypeFilter

import kotlinx.coroutines.flow.FlowCollector

internal class TypeFiltersStartAction(private val model: RewardsHistoryViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<TransactionTypeFilter>>) {
        model.setState(TypeFiltersStartState)
    }
}
