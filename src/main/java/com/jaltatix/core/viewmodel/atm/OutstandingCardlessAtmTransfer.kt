/*
 * Extension functions on AtmLocatorViewModel for an outstanding cardless withdrawal, each pushing
 * one reducer through setState: ShowLoadingState, ClearLoadingState, ShowResultState or, on
 * failure, ShowLoginRequiredState.
 */
package com.jaltatix.core.viewmodel.atm

import com.jaltatix.api.client.model.CardlessWithdrawalResponse
import com.jaltatix.core.model.LoginRequiredException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun AtmLocatorViewModel.showOutstandingTransferLoading(
    it: FlowCollector<CardlessWithdrawalResponse?>,
) {
    setState(ShowLoadingState)
}

internal suspend fun AtmLocatorViewModel.clearOutstandingTransferLoading(
    it: FlowCollector<CardlessWithdrawalResponse?>,
    cause: Throwable,
) {
    setState(ClearLoadingState)
}

internal suspend fun AtmLocatorViewModel.showOutstandingTransferResult(it: CardlessWithdrawalResponse) {
    setState(ShowResultState)
}

internal suspend fun AtmLocatorViewModel.handleOutstandingTransferFailure(
    it: FlowCollector<CardlessWithdrawalResponse?>,
    e: Throwable,
) {
    Timber.d(e)
    // Other exceptions are only logged, so the state keeps whatever flags it already had.
    if (e is LoginRequiredException) {
        setState(ShowLoginRequiredState)
    }
}
