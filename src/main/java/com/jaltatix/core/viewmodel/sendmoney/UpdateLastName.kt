/*
 * Reducer that copies the recipient with lastName replaced by the captured string; no trimming or
 * validation happens here.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class UpdateLastName(private val value: String) : (SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState{
    override fun invoke(state: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return state.copy(
            recipient = state.recipient.copy(
                lastName = value
            )
        )
    }
}
