/*
 * One-shot events for the send-to-someone-else screen: a failure carrying its throwable, or a
 * deleted recipient.
 */
package com.jaltatix.core.viewmodel.sendmoney

sealed class SendMoneyToSomeoneElseEvent {
    data class SendMoneyToSomeoneElseError(
        val exception: Throwable = Throwable(),
    ) : SendMoneyToSomeoneElseEvent()

    object OnRecipientDeleted : SendMoneyToSomeoneElseEvent()
}
