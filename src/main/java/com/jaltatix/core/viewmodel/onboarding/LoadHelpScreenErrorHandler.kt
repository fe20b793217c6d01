/*
 * Logs the throwable at debug level via Timber and ignores the collector, so a failed help screen
 * load leaves the current state unchanged.
 */
package com.jaltatix.core.viewmodel.onboarding

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal object LoadHelpScreenErrorHandler : suspend (FlowCollector<OnBoardingTwoFactorAuthenticationViewModelState>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<OnBoardingTwoFactorAuthenticationViewModelState>,
        e: Throwable
    ) {
        Timber.d(e)
    }
}
