/*
 * State of the transfer cancel screen: loading and logged-out flags, the amount as display text,
 * and the transaction detail, null until set.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.api.client.model.TransactionDetailResponseData
import com.jaltatix.core.viewmodel.MviBaseViewState

data class CancelTransferViewModelState(
    val isLoading: Boolean = false,
    val isLoggedOut: Boolean = false,
    val amount: String = "",
    val transactionDetail: TransactionDetailResponseData? = null,
) : MviBaseViewState
