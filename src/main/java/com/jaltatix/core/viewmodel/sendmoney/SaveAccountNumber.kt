/*
 * Reducer capturing one entered string and writing it to the nested accountData.accountNumber; the
 * recipient object and its bankAccount are not touched.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class SaveAccountNumber(private val value: String):(SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState{
    override fun invoke(state: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return state.copy(
            accountData = state.accountData.copy(
                accountNumber = value,
            )
        )
    }
}
