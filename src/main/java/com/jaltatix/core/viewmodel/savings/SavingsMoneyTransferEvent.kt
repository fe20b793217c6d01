/*
 * Signals of the savings money transfer: logout, code requests sent, amount errors, failures and
 * completion.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.TransactionConfirmationReceipt

sealed class SavingsMoneyTransferEvent {
    object Logout : SavingsMoneyTransferEvent()
    object OnEmailRequestSent : SavingsMoneyTransferEvent()
    data class OnPhoneRequestSent(val message: String) : SavingsMoneyTransferEvent()
    /**
     * One amount error with a flag, where SavingsTransferEvent uses two separate objects.
     */
    data class OnAmountError(val isAmountExceeded: Boolean) : SavingsMoneyTransferEvent()
    data class SavingsMoneyTransferError(val exception: Throwable) : SavingsMoneyTransferEvent()
    /**
     * transferType is passed as a plain String.
     */
    data class OnTransferComplete(
        val receipt: TransactionConfirmationReceipt,
        val transferType: String
    ) : SavingsMoneyTransferEvent()
}
