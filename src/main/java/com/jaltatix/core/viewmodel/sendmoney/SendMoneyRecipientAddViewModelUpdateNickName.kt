/*
 * Reducer that returns a copy of the state in which only the recipient's nickname is replaced by
 * the given value.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class SendMoneyRecipientAddViewModelUpdateNickName(
    private val value: String
) : (SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState {

    override fun invoke(updateState: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return updateState.copy(recipient = updateState.recipient.copy(nickname = value))
    }
}
