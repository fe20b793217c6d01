/*
 * Declares a closed set of events: an error wrapping a Throwable (an empty one by default), a
 * loaded HelpTopic, and a cancel-attempt result that defaults to false.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.core.contentful.HelpTopic

sealed class TransactionDetailEvent {
    data class TransactionDetailError(val exception: Throwable = Throwable()) :
        TransactionDetailEvent()

    data class OnHelpTopicLoaded(val helpTopic: HelpTopic) : TransactionDetailEvent()

    data class OnTransactionCancelAttempt(val isCancelSuccessful:Boolean=false):TransactionDetailEvent()
}
