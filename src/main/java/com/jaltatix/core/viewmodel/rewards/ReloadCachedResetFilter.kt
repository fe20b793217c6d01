/*
 * Returns a copy of the rewards history state with its transaction filter replaced by a fresh
 * default TransactionFilter.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.core.model.TransactionFilter

internal object ReloadCachedResetFilter : (RewardsHistoryViewModelState) -> RewardsHistoryViewModelState {
    override fun invoke(state: RewardsHistoryViewModelState) =
        state.copy(transactionFilter = TransactionFilter())
}
