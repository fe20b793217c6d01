/*
 * Reducer built with a Profile that copies that profile's phone into the state's phone field and
 * leaves every other field untouched.
 */
package com.jaltatix.core.viewmodel.twofa

import com.jaltatix.core.model.Profile

internal class GetUserProfilePhoneUpdated(private val profile: Profile) : (SendMoneyTwoFactorAuthenticationViewModelState) -> SendMoneyTwoFactorAuthenticationViewModelState {
    override fun invoke(oldState: SendMoneyTwoFactorAuthenticationViewModelState): SendMoneyTwoFactorAuthenticationViewModelState {
        return oldState.copy(
            phone = profile.phone
        )
    }
}
