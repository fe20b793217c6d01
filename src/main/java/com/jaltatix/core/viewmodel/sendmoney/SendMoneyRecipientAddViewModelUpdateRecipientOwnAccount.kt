/*
 * Reducer that writes one own-account flag to both the recipient model and the state's
 * isOwnAccount, so the two stay equal after each run.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class SendMoneyRecipientAddViewModelUpdateRecipientOwnAccount(
    private val isOwnAccount: Boolean
) : (SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState {

    override fun invoke(updateState: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return updateState.copy(
            recipient = updateState.recipient.copy(ownAccount = isOwnAccount),
            isOwnAccount = isOwnAccount
        )
    }
}
