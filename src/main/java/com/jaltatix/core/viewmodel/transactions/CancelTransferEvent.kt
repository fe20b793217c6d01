/*
 * One-off events of the transfer cancel flow: an error, or the outcome of a cancel attempt as a
 * success flag.
 */
package com.jaltatix.core.viewmodel.transactions

sealed class CancelTransferEvent {
    data class CancelTransferError(val exception: Throwable) : CancelTransferEvent()
    data class OnTransactionCancelAttempt(val isCancelSuccessful: Boolean) : CancelTransferEvent()
}
