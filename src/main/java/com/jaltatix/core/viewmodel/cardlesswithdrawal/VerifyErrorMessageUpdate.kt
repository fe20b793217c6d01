/*
 * Reducer that sets whether the verify error message applies, using the flag given at construction
 * and keeping every other state field.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

internal class VerifyErrorMessageUpdate(private val shouldVerify: Boolean) :
    (CardlessWithdrawalViewModelState) -> CardlessWithdrawalViewModelState {
    override fun invoke(state: CardlessWithdrawalViewModelState): CardlessWithdrawalViewModelState {
        return state.copy(
            isVerifyErrorMessage = shouldVerify,
        )
    }
}
