/*
 * State of the EWA transactions screen: a loading flag, the available filters and the user's
 * payouts, with both lists empty until set.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.api.client.model.upc.UserPayoutsData
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.viewmodel.MviBaseViewState

data class EWATransactionsState(
    val isLoading: Boolean = false,
    val filterList: List<TransactionFilter> = emptyList(),
    val payouts: List<UserPayoutsData> = emptyList()
) : MviBaseViewState
