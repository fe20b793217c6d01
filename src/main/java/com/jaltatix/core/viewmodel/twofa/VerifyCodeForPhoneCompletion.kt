/*
 * Flow handler that ignores its collector and throwable, and only turns loading off by applying
 * VerifyCodeForPhoneStopLoading.
 */
package com.jaltatix.core.viewmodel.twofa

import kotlinx.coroutines.flow.FlowCollector

internal class VerifyCodeForPhoneCompletion(
    private val model: TwoFactorAuthenticationViewModel
): suspend FlowCollector<Any?>.(Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>, p2: Throwable) {
        model.setState(VerifyCodeForPhoneStopLoading)
    }
}
