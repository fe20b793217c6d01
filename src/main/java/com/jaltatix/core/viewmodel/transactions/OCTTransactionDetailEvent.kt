/*
 * One-off events for the transaction detail screen, here only an error with its cause.
 */
package com.jaltatix.core.viewmodel.transactions

sealed class OCTTransactionDetailEvent {
    data class TransactionDetailError(val exception: Throwable = Throwable()) :
        OCTTransactionDetailEvent()
}
