/*
 * Holds the recipient picker's loading flag, a logout request and the list adapter, which defaults
 * to a new empty adapter.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

data class SendMoneyRecipientSelectionViewModelState(
    val showLoading: Boolean = false,
    val shouldLogoutUser: Boolean = false,
    val achRecipientListAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl()
) : MviBaseViewState
