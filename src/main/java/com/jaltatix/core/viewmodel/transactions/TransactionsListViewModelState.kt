/*
 * State of the transactions list screen: the active filter, the loaded transactions, optional type
 * filters, banner, loading and logout flags, and the list's adapter. Defaults are evaluated each
 * time a state is built without them, so each such state gets a new adapter and reads the filter
 * text again, while copy() carries both over. If PluggableApplication.instance is null at that
 * moment, the default filter is built with a null text.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.api.client.model.Transaction
import com.jaltatix.core.R
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.model.TransactionTypeFilter
import com.jaltatix.core.pluggable.PluggableApplication
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

data class TransactionsListViewModelState(
    val showLoading: Boolean = false,
    // Starts as the fragment's "All dates" filter, which it reads as no date chosen.
    val filter: TransactionFilter = TransactionFilter(
        PluggableApplication.instance?.getString(R.string.lyft_transaction_date_filter_all_dates_text),
    ),
    val transactions: List<Transaction> = emptyList(),
    val transactionTypes: List<TransactionTypeFilter>? = null,
    val showPendingTransactionInfoBanner: Boolean = false,
    val shouldLogoutUser: Boolean = false,
    val transactionsListAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
) : MviBaseViewState
