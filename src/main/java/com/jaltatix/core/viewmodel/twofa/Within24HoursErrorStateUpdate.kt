/*
 * Copies the constructor flag into the state field that marks that the email or phone cannot be
 * updated within 24 hours.
 */
package com.jaltatix.core.viewmodel.twofa

internal class Within24HoursErrorStateUpdate(
    private val isError: Boolean
) : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(viewModelState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return viewModelState.copy(
            isErrorUserCannotUpdateEmailPhoneWithin24Hours = isError
        )
    }
}
