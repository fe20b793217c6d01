/*
 * Failure handler for new phone verification whose reporting depends on a flag fixed at
 * construction. When customLocalizedException is true, it shows the OTP-not-valid error and sends
 * OnVerificationCodeFailure. Otherwise it sends the throwable in an Error event with true as its
 * second argument.
 */
package com.jaltatix.core.viewmodel.twofa

import kotlinx.coroutines.flow.FlowCollector

internal class VerifyNewPhoneFailure(
    private val customLocalizedException: Boolean,
    private val model: TwoFactorAuthenticationViewModel
) : suspend FlowCollector<Any?>.(Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>, p2: Throwable) {
        if (customLocalizedException) {
            model.showOptNotValidError()
            model.sendEvent(TwoFactorAuthenticationEvent.OnVerificationCodeFailure)
        } else {
            model.sendEvent(
                TwoFactorAuthenticationEvent.Error(
                    p2,
                    true
                )
            )
        }
        // Sent on both paths, after the path-specific events.
        model.sendEvent(
            TwoFactorAuthenticationEvent.CurrentPhoneValidationError(
                p2
            )
        )
    }
}
