package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.PursesResponseData
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

/**
 * What the move money screen offers: which options are switched off in maintenance, the user's
 * purses and whether the transfer to savings row shows.
 */
data class MoveMoneyViewModelState(
    val showLoading: Boolean = false,
    val purses: PursesResponseData,
    val isPursesLoading: Boolean = false,
    val isFirstPayout: Boolean = false,
    val isSendMoneyDisabled: Boolean = false,
    val isPayBillDisabled: Boolean = false,
    val showTransferAccount: Boolean = true,
    val shouldLogoutUser: Boolean = false,
    val sendMoneyOptionAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl()
) : MviBaseViewState
