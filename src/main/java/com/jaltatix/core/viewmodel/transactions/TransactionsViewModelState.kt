/*
 * State of the card transactions screen: the filter, overdraft card data, loading and logout
 * flags, and two adapters, one for the transactions list and one for the checking balance list. A
 * state built from defaults gets new adapters, while copy() keeps the existing ones.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.core.model.OverdraftTransactionCardUI
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

data class TransactionsViewModelState(
    val showLoading: Boolean = false,
    val filter: TransactionFilter = TransactionFilter(),
    val overdraftInfo: OverdraftTransactionCardUI = OverdraftTransactionCardUI(),
    val shouldLogoutUser: Boolean = false,
    val transactionsListAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
    val checkingBalanceListAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
) : MviBaseViewState
