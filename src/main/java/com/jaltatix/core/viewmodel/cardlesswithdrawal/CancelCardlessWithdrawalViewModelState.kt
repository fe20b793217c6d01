/*
 * Immutable cancel screen state holding only the loading flag.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

import com.jaltatix.core.viewmodel.MviBaseViewState

data class CancelCardlessWithdrawalViewModelState(
    val showLoading: Boolean = false,
) : MviBaseViewState
