/*
 * Records whether the flow started from a phone update by copying the constructor flag into
 * isFromPhoneUpdate in the state copy.
 */
package com.jaltatix.core.viewmodel.twofa

internal class PhoneUpdateFlagStateUpdate(
    private val isFromPhoneUpdate: Boolean
) : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(viewModelState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return viewModelState.copy(
            isFromPhoneUpdate = isFromPhoneUpdate
        )
    }
}
