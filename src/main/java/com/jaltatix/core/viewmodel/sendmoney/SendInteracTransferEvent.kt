/*
 * Outcomes of an Interac e-Transfer: a failure, an amount or message rejected by its check, or a
 * send or cancel that succeeded.
 */
package com.jaltatix.core.viewmodel.sendmoney

sealed class SendInteracTransferEvent {
    data class SendInteracTransferError(val exception: Throwable) : SendInteracTransferEvent()
    data class SendInteracTransferAmountError(val amountError: AmountError) : SendInteracTransferEvent()
    data class SendInteracTransferMessageError(val messageError: MessageError) : SendInteracTransferEvent()
    object OnSendInteracTransferSuccess : SendInteracTransferEvent()
    object OnCancelInteracTransferSuccess : SendInteracTransferEvent()
}
