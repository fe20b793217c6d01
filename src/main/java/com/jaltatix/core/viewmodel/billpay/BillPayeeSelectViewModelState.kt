package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

/**
 * The payees to choose from, with the adapter that shows them.
 */
data class BillPayeeSelectViewModelState(
    val isLoading: Boolean = false,
    val recipientList: List<BillPayee> = emptyList(),
    val shouldLogoutUser: Boolean = false,
    val recipientListAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl()
) : MviBaseViewState
