/*
 * Reward detail state: an email request flag and an optional phone message.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.core.viewmodel.MviBaseViewState

data class RewardTransactionDetailViewModelState(
    val isEmailRequestSent: Boolean = false,
    val phoneNumberMessage: String? = null,
) : MviBaseViewState
