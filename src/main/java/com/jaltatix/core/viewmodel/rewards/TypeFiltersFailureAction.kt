/*
 * Handles a failed type-filter load by applying TypeFiltersFailureState, which clears isLoading;
 * the collector and throwable are ignored.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.core.model.TransactionTypeFilter

import kotlinx.coroutines.flow.FlowCollector

internal class TypeFiltersFailureAction(private val model: RewardsHistoryViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<TransactionTypeFilter>>, e: Throwable) {
        model.setState(TypeFiltersFailureState)
    }
}
