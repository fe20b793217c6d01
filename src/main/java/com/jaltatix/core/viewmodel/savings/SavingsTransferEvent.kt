/*
 * Signals of the savings transfer screen: logout, amount errors, failures and completion with a
 * receipt.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.TransactionConfirmationReceipt

sealed class SavingsTransferEvent {
    object Logout : SavingsTransferEvent()
    /**
     * Invalid and exceeding amounts are separate objects, so each gets its own branch.
     */
    object OnInvalidAmountError : SavingsTransferEvent()
    object OnExceedingAmountError : SavingsTransferEvent()
    data class SavingsTransferError(val exception: Throwable) : SavingsTransferEvent()
    data class OnTransferComplete(
        val receipt: TransactionConfirmationReceipt,
        val transferType: String
    ) : SavingsTransferEvent()
}
