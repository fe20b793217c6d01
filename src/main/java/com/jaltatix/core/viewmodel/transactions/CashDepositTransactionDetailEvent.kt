/*
 * One-off events of the cash deposit detail screen: a loaded help topic, or going back.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.core.contentful.HelpTopic

sealed class CashDepositTransactionDetailEvent {
    data class OnHelpTopicLoaded(val helpTopic: HelpTopic) : CashDepositTransactionDetailEvent()
    object OnGoBack : CashDepositTransactionDetailEvent()
}
