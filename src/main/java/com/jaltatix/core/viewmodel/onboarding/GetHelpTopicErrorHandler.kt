/*
 * Logs the throwable at error level through Timber, unlike the debug-level handlers here, and
 * never touches the collector, so no state is emitted.
 */
package com.jaltatix.core.viewmodel.onboarding

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal object GetHelpTopicErrorHandler : suspend (FlowCollector<OnBoardingTwoFactorAuthenticationViewModelState>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<OnBoardingTwoFactorAuthenticationViewModelState>,
        e: Throwable
    ) {
        Timber.e(e)
    }
}
