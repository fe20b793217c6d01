/*
 * Writes the given email into userEmail of a copied state, which is the same single field the
 * send-code variant sets.
 */
package com.jaltatix.core.viewmodel.twofa

internal class EmailStateUpdate(
    private val email: String
) : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(viewModelState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return viewModelState.copy(
            userEmail = email
        )
    }
}
