/*
 * Takes a state collector and a throwable, logs the throwable at debug level through Timber, and
 * emits nothing, so the state held downstream stays as it was.
 */
package com.jaltatix.core.viewmodel.onboarding

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal object GetDataFromContentFulErrorHandler : suspend (FlowCollector<OnBoardingTwoFactorAuthenticationViewModelState>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<OnBoardingTwoFactorAuthenticationViewModelState>,
        e: Throwable
    ) {
        Timber.d(e)
    }
}
