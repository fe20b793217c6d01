/*
 * Flow handler that ignores its collector and turns loading on by applying
 * VerifyCodeForPhoneStartLoading to the view model state.
 */
package com.jaltatix.core.viewmodel.twofa

import kotlinx.coroutines.flow.FlowCollector

internal class VerifyCodeForPhoneStartFlow(
    private val model: TwoFactorAuthenticationViewModel
): suspend FlowCollector<Any?>.() -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>) {
        model.setState(VerifyCodeForPhoneStartLoading)
    }
}
