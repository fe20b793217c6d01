/*
 * On phone-number validation failure, passes ValidatePhoneNumberCleared to setState, so
 * showLoading goes back to false.
 */
package com.jaltatix.core.viewmodel.onboarding

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun OnBoardingTwoFactorAuthenticationViewModel.validatePhoneNumberFailure(
    collector: FlowCollector<*>,
    e: Throwable
) {
    setState(ValidatePhoneNumberCleared)
}
