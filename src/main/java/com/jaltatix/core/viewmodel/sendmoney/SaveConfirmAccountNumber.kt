/*
 * Reducer capturing one string and writing it to accountData.confirmAccountNumber; it makes no
 * comparison with accountNumber and sets no error.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class SaveConfirmAccountNumber(private val value: String):(SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState{
    override fun invoke(state: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return state.copy(
            accountData = state.accountData.copy(
                confirmAccountNumber = value,
            )
        )
    }
}
