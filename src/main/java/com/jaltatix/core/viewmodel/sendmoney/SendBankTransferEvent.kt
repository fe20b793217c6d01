/*
 * Outcomes of a bank transfer: any failure with its cause, an amount rejected with an AmountError,
 * or success.
 */
package com.jaltatix.core.viewmodel.sendmoney

sealed class SendBankTransferEvent {
    data class SendBankTransferError(val exception: Throwable) : SendBankTransferEvent()
    data class SendBankTransferAmountError(val amountError: AmountError) : SendBankTransferEvent()
    object OnSendBankTransferSuccess : SendBankTransferEvent()
}
