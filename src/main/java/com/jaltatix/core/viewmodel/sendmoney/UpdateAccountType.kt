/*
 * Reducer that sets accountType on the passed ACHBankAccount and stores the result as the
 * recipient's bankAccount; every other bank field comes from that argument, not from the state's
 * current bank account.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.ACHBankAccount

internal class UpdateAccountType(private val account: ACHBankAccount, private val value: String):(SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState{
    override fun invoke(state: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return state.copy(
            recipient = state.recipient.copy(
                bankAccount = account.copy(
                    accountType = value
                )
            )
        )
    }
}
