/*
 * A stateless reducer object that returns a copy of the state with isEditing set to true.
 */
package com.jaltatix.core.viewmodel.twofa

object ProfilePhoneNumberOn : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(state: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState =
        state.copy(isEditing = true)
}
