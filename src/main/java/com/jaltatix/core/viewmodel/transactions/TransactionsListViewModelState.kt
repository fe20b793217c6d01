package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.api.client.model.Transaction
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.model.TransactionTypeFilter
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

data class TransactionsListViewModelState(
    val showLoading: Boolean = false,
    val filter: TransactionFilter = TransactionFilter(),
    val transactions: List<Transaction> = emptyList(),
    val transactionTypes: List<TransactionTypeFilter>? = null,
    val showPendingTransactionInfoBanner: Boolean = false,
    val shouldLogoutUser: Boolean = false,
    val transactionsListAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
) : MviBaseViewState
