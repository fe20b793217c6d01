/*
 * Writes the given phone number into userPhone of a copied state, which is the same field the
 * send-code variant sets.
 */
package com.jaltatix.core.viewmodel.twofa

internal class PhoneStateUpdate(
    private val phone: String
) : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(viewModelState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return viewModelState.copy(
            userPhone = phone
        )
    }
}
