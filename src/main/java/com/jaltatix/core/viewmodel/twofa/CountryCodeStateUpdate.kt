/*
 * Returns a copy of the two-factor state whose countryDialCode is the country code given at
 * construction, with every other field unchanged.
 */
package com.jaltatix.core.viewmodel.twofa

internal class CountryCodeStateUpdate(
    private val countryCode: String
) : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(viewModelState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return viewModelState.copy(
            countryDialCode = countryCode
        )
    }
}
