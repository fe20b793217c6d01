/*
 * A stateless reducer object that returns a copy of the state with isEditing set to false.
 */
package com.jaltatix.core.viewmodel.twofa

object FeatureFlagsOff : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(state: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState =
        state.copy(isEditing = false)
}
