/*
 * A reducer that returns a copy of the view-model state with isNextButtonEnabled set to the value
 * captured at construction.
 */
package com.jaltatix.core.viewmodel.twofa

internal class EnableNextButtonUpdate(private val value: Boolean) : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(state: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState =
        state.copy(isNextButtonEnabled = value)
}
