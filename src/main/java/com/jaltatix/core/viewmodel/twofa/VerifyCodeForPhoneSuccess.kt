/*
 * Success handler for the phone code check: it ignores the response data, writes the stored
 * password into the state's otp, then sends two validation-success events.
 */
package com.jaltatix.core.viewmodel.twofa

import com.jaltatix.api.client.model.Validate2FaCodeResponseData
import kotlinx.coroutines.flow.FlowCollector

internal class VerifyCodeForPhoneSuccess(
    private val model: TwoFactorAuthenticationViewModel
) : suspend FlowCollector<Any?>.(Validate2FaCodeResponseData) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>, p2: Validate2FaCodeResponseData) {
        model.setState(VerifyCodePhonePasswordState(model))
        model.sendEvent(TwoFactorAuthenticationEvent.OnValidationSuccess)
        // A null stored password is sent as an empty string.
        model.sendEvent(TwoFactorAuthenticationEvent.ValidationSuccess(model.preferenceService.password ?: ""))
    }
}
