/*
 * Payee search screen state. It holds the list adapter itself, so every copy of the state shares
 * the same adapter instance.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

data class BillPayeeSearchViewModelState(
    val showLoading: Boolean = false,
    val shouldLogoutUser: Boolean = false,
    val recipientListAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl()
) : MviBaseViewState
