package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.core.model.TransactionTypeFilter

/**
 * Function that sets the provided transaction type filters on the view model state
 */
class TransactionTypeFilterUpdate(
    private val types: List<TransactionTypeFilter>
) : (RewardsHistoryViewModelState) -> RewardsHistoryViewModelState {
    /**
     * Replaces the whole filter list rather than merging, so an empty list clears all filters;
     * other state fields stay as they were.
     */
    override fun invoke(state: RewardsHistoryViewModelState): RewardsHistoryViewModelState {
        return state.copy(types = types)
    } // invoke()
} // TransactionTypeFilterUpdate
