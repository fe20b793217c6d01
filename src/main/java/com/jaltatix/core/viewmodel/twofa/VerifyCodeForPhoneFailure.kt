/*
 * Error handler for the phone code check: it marks the state as failed, then reports the
 * throwable. A LocalizedMessageException becomes a ShowError event carrying its msg, and any other
 * throwable goes whole into an Error event.
 */
package com.jaltatix.core.viewmodel.twofa

import com.jaltatix.core.model.LocalizedMessageException
import kotlinx.coroutines.flow.FlowCollector

internal class VerifyCodeForPhoneFailure(
    private val model: TwoFactorAuthenticationViewModel
) : suspend FlowCollector<Any?>.(Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>, p2: Throwable) {
        model.updateState(VerifyCodeForPhoneFailureState)
        when (p2) {
            is LocalizedMessageException -> {
                model.sendEvent(
                    TwoFactorAuthenticationEvent.ShowError(
                        p2.msg
                    )
                )
            }
            else -> {
                model.sendEvent(
                    TwoFactorAuthenticationEvent.Error(
                        p2
                    )
                )
            }
        }
        // Both branches end with these two failure events, sent after the error event.
        model.sendEvent(TwoFactorAuthenticationEvent.OnValidationFailure)
        model.sendEvent(TwoFactorAuthenticationEvent.ValidationFailure(p2))
    }
}
