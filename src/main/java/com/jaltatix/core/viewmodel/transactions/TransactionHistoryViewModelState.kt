/*
 * State of the transaction history screen: loading, first-payout and logging-out flags, and a help
 * topic that stays null until set.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.viewmodel.MviBaseViewState

data class TransactionHistoryViewModelState(
    val isLoading: Boolean = false,
    val isFirstPayout: Boolean = false,
    val helpTopic: HelpTopic? = null,
    val isLoggingOut: Boolean = false,
) : MviBaseViewState
