/*
 * Rewards history screen state, changed through copy or through reducers such as
 * TypeFiltersStartState. Constructor defaults run on each construction, so two states built
 * without adapters get different RecyclerViewAdapterImpl objects. The data class equals also
 * compares the adapters and the mutable lists.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardSummaryResponseData
import com.jaltatix.api.client.model.RewardTransaction
import com.jaltatix.api.client.model.rewards.RewardTransactionSummaryGroupedResponse
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.model.TransactionTypeFilter
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

/**
 * [transactions] is the last fetched list before type filtering; [rewardTransactions] is the
 * offline cache, edited in place. The adapters are kept across copies.
 */
data class RewardsHistoryViewModelState(
    val isLoading: Boolean = false,
    val filter: TransactionFilter = TransactionFilter(),
    val transactions: List<RewardTransaction> = emptyList(),
    val transactionTypes: List<TransactionTypeFilter>? = null,
    val transactionSummary: RewardTransactionSummaryGroupedResponse? = null,
    val transactionDetails: RewardsListBottomSheetData? = null,
    val rewardSummary: RewardSummaryResponseData? = null,
    val rewardTransactions: MutableList<RewardTransaction>? = mutableListOf(),
    val rewardsListAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
    val listAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
) : MviBaseViewState {
    /**
     * Declared in the body, so it is derived on each read and left out of copy, equals and
     * toString.
     */
    val shouldAnimate: Boolean get() = isLoading
}
