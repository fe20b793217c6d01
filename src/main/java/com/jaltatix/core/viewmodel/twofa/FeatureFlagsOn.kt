/*
 * A stateless reducer object that returns a copy of the state with isEditing set to true.
 */
package com.jaltatix.core.viewmodel.twofa

object FeatureFlagsOn : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(state: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState =
        state.copy(isEditing = true)
}
