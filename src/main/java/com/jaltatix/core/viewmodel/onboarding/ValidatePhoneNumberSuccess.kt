/*
 * On phone-number validation success, passes ValidatePhoneNumberSetValid to setState, so
 * showLoading becomes true.
 */
package com.jaltatix.core.viewmodel.onboarding

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun OnBoardingTwoFactorAuthenticationViewModel.validatePhoneNumberSuccess(
    collector: FlowCollector<*>
) {
    setState(ValidatePhoneNumberSetValid)
}
