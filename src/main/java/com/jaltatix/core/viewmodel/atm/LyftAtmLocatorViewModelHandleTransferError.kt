/*
 * Handles a failed transfer fetch by logging the error, then sends the GoToLogin event only when
 * the error is a LoginRequiredException; any other error is only logged.
 */
package com.jaltatix.core.viewmodel.atm

import com.jaltatix.api.client.model.CardlessWithdrawalResponse
import com.jaltatix.core.model.LoginRequiredException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun LyftAtmLocatorViewModel.handleTransferError(
    collector: FlowCollector<CardlessWithdrawalResponse?>,
    e: Throwable,
) {
    Timber.d(e)
    if (e is LoginRequiredException) {
        sendEvent(LyfAtmLocatorEvent.GoToLogin)
    }
}
