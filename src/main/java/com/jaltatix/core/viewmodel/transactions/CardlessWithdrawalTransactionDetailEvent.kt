/*
 * One-off events of the cardless withdrawal detail screen: a loaded help topic, an error, going
 * back, or entering the cancel flow with its transferTing and totalAmount, both passed as strings.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.core.contentful.HelpTopic

sealed class CardlessWithdrawalTransactionDetailEvent {
    data class OnHelpTopicLoaded(val helpTopic: HelpTopic) : CardlessWithdrawalTransactionDetailEvent()
    data class TransactionDetailError(val exception: Throwable) : CardlessWithdrawalTransactionDetailEvent()
    data class OnEnterCancelTransactionFlow(
        val transferTing: String,
        val totalAmount: String,
    ) : CardlessWithdrawalTransactionDetailEvent()
    object OnGoBack : CardlessWithdrawalTransactionDetailEvent()
}
