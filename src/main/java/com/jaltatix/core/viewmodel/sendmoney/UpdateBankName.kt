/*
 * Reducer that sets bankName on the passed ACHBankAccount and stores it as recipient.bankAccount;
 * other bank fields come from the argument, not from the state's bank account.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.ACHBankAccount

internal class UpdateBankName(private val account: ACHBankAccount, private val value: String):(SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState{
    override fun invoke(state: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return state.copy(
           recipient = state.recipient.copy(
               bankAccount = account.copy(
                   bankName = value
               )
           )
        )
    }
}
