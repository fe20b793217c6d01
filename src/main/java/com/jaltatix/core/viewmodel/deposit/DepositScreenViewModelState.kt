/*
 * Holds three flags, all false at first: a payout update loading, a payout update that succeeded,
 * and a logout that succeeded.
 */
package com.jaltatix.core.viewmodel.deposit

import com.jaltatix.core.viewmodel.MviBaseViewState

data class DepositScreenViewModelState(
    val isPayoutUpdateLoading: Boolean = false,
    val isPayoutUpdateSuccessful: Boolean = false,
    val isLogoutSuccessful: Boolean = false,
) : MviBaseViewState
