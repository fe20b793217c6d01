/*
 * Turns a failed current-email validation into view model calls. When the constructor flag is on
 * and the error is a LocalizedMessageException, it marks the code as not valid and sends a
 * verification-code failure event. Any other error, or the same error with the flag off, becomes a
 * generic Error event that asks for the system error to be shown.
 */
package com.jaltatix.core.viewmodel.twofa

import com.jaltatix.core.model.LocalizedMessageException
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentEmailValidationErrorHandler(
    private val customLocalizedException: Boolean,
    private val viewModel: TwoFactorAuthenticationViewModel,
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        if (customLocalizedException && (error is LocalizedMessageException)) {
            viewModel.showOptNotValidError()
            viewModel.sendEvent(TwoFactorAuthenticationEvent.OnVerificationCodeFailure)
        } else {
            viewModel.sendEvent(
                TwoFactorAuthenticationEvent.Error(
                    throwable = error,
                    showSystemError = true
                )
            )
        }
        // Sent after either branch, so listeners always get the email-validation failure after the
        // more specific event.
        viewModel.sendEvent(TwoFactorAuthenticationEvent.EmailValidationFailure(error))
    }
}
