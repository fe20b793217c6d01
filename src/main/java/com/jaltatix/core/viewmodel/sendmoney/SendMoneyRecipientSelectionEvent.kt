/*
 * Events for recipient selection: a failure holding a Throwable, or a load result telling whether
 * the loaded list is empty.
 */
package com.jaltatix.core.viewmodel.sendmoney

sealed class SendMoneyRecipientSelectionEvent {
    data class SendMoneyRecipientSelectionError(val exception: Throwable = Throwable()) :
        SendMoneyRecipientSelectionEvent()

    data class RecipientsLoaded(val isEmpty: Boolean) : SendMoneyRecipientSelectionEvent()
}
