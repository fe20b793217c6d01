/*
 * Holds a list of transaction type filters and, when applied, copies the state with typeFilters
 * replaced by that list.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.core.model.TransactionTypeFilter

internal class TypeFiltersListState(private val filters: List<TransactionTypeFilter>) :
    (RewardsHistoryViewModelState) -> RewardsHistoryViewModelState {
    override fun invoke(state: RewardsHistoryViewModelState) =
        state.copy(typeFilters = filters)
}
