/*
 * Reducer that copies the recipient with firstName replaced by the captured string; no trimming or
 * validation happens here.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class UpdateFirstName(private val value: String):(SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState{
    override fun invoke(state: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return state.copy(
            recipient = state.recipient.copy(
                firstName = value
            )
        )
    }
}
