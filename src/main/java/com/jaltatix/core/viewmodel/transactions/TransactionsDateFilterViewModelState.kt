/*
 * State of the date filter list: the filter options and the adapter that shows them. A state built
 * from defaults gets a new adapter, while copy() keeps the same one.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

data class TransactionsDateFilterViewModelState(
    val filterList: List<TransactionFilter> = emptyList(),
    val filterListAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
) : MviBaseViewState
