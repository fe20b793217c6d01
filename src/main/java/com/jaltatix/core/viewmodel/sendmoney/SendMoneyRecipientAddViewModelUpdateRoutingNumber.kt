/*
 * Reducer that sets the routing number on the recipient's bank account.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.ACHBankAccount

internal class SendMoneyRecipientAddViewModelUpdateRoutingNumber(
    private val account: ACHBankAccount,
    private val value: String
) : (SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState {

    override fun invoke(updateState: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        // Builds from the passed account, not from the state's current bankAccount, so the passed
        // account replaces the existing one.
        return updateState.copy(recipient = updateState.recipient.copy(bankAccount = account.copy(routingNumber = value)))
    }
}
