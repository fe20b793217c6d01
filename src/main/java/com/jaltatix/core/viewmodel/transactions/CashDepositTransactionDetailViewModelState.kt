/*
 * State of the cash deposit detail screen: display strings that stay empty until set, plus loading
 * and isNegative flags that start false.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.core.viewmodel.MviBaseViewState

data class CashDepositTransactionDetailViewModelState(
    val isLoading: Boolean = false,
    val isNegative: Boolean = false,
    val status: String = "",
    val amount: String = "",
    val date: String = "",
    val description: String = "",
) : MviBaseViewState
