/*
 * Reports a phone-number failure through sendEvent as an Error event holding both the throwable
 * and the PhoneNumber's plain phoneNumber string.
 */
package com.jaltatix.core.viewmodel.onboarding

import com.jaltatix.core.model.PhoneNumber
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun OnBoardingTwoFactorAuthenticationViewModel.sendPhoneNumberError(
    collector: FlowCollector<*>,
    e: Throwable,
    phoneNumber: PhoneNumber
) {
    sendEvent(OnBoardingTwoFactorAuthenticationEvent.Error(e, phoneNumber.phoneNumber))
}
