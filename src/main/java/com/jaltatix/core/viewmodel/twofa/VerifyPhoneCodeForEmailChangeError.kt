package com.jaltatix.core.viewmodel.twofa

import com.jaltatix.core.model.LocalizedMessageException

import kotlinx.coroutines.flow.FlowCollector

// Error handler of the phone code check: a localized failure shows the invalid-code error,
// anything else is reported as a general error; the phone validation error is always sent.
internal suspend fun FlowCollector<Unit>.verifyPhoneCodeForEmailChangeError(
    viewModel: TwoFactorAuthenticationViewModel,
    customLocalizedException: Boolean,
    throwable: Throwable
) {
    // Both conditions must hold, so a LocalizedMessageException with the flag false is reported as
    // a general error.
    if (customLocalizedException && throwable is LocalizedMessageException) {
        viewModel.showOptNotValidError()
        viewModel.sendEvent(TwoFactorAuthenticationEvent.OnVerificationCodeFailure)
    } else {
        viewModel.sendEvent(TwoFactorAuthenticationEvent.Error(throwable, true))
    }
    // Sent after either branch's events, so listeners always receive it last.
    viewModel.sendEvent(TwoFactorAuthenticationEvent.CurrentPhoneValidationError(throwable))
}
