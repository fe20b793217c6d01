/*
 * Reducer that sets the recipient; its non-null parameter means it cannot clear the recipient back
 * to null.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.ACHRecipient

internal class SetRecipientUpdate(private val recipient: ACHRecipient) :
    (SendMoneyViewModelState) -> SendMoneyViewModelState {
    override fun invoke(
        state: SendMoneyViewModelState,
    ): SendMoneyViewModelState = state.copy(recipient = recipient)
}
