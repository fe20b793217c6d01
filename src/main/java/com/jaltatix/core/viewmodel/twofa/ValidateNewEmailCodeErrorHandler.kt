/*
 * Turns an error from checking a new email code into view-model events. When
 * customLocalizedException is set and the error is a LocalizedMessageException, it shows the
 * not-valid error and sends OnVerificationCodeFailure; any other error goes out as a generic
 * Error. EmailValidationFailure follows in both cases.
 */
package com.jaltatix.core.viewmodel.twofa

import com.jaltatix.core.model.LocalizedMessageException
import kotlinx.coroutines.flow.FlowCollector

class ValidateNewEmailCodeErrorHandler(
    private val customLocalizedException: Boolean,
    private val viewModel: com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationViewModel
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<*>, error: Throwable
    ) {
        if (customLocalizedException && error is LocalizedMessageException) {
            viewModel.showOptNotValidError()
            viewModel.sendEvent(
                com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationEvent.OnVerificationCodeFailure
            )
        } else {
            viewModel.sendEvent(
                com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationEvent.Error(
                    error, true
                )
            )
        }
        // Sent for every error and always after the branch's events, so its observers see each
        // failure exactly once.
        viewModel.sendEvent(
            com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationEvent.EmailValidationFailure(
                error
            )
        )
    }
}
