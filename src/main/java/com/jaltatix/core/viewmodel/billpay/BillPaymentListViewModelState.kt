/*
 * Bill payment list screen state; defaults describe a list that is empty and not loading.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.api.client.model.BillPayment
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

data class BillPaymentListViewModelState(
    val showLoading: Boolean = false,
    val isPayBillDisabled: Boolean = false,
    val isEmptyState: Boolean = true,
    val data: List<BillPayment> = emptyList(),
    var listAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl()
) : MviBaseViewState
