/*
 * Handles a failed cash code request by sending error events through the view model, with a
 * different set of events for login-required failures.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class InitiateCardlessWithdrawalErrorHandler(private val viewModel: CardlessWithdrawalViewModel) :
    suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(
        flowCollector: FlowCollector<*>,
        e: Throwable
    ) {
        // If the view model does not treat the exception as login-required, the error is logged
        // and two more events are sent before GetCashCodeError, which is sent in every case.
        if (!viewModel.isLoginRequiredException(e)) {
            Timber.d(e)
            viewModel.sendEvent(CardlessWithdrawalEvent.OnGetCashCodeError)
            viewModel.sendEvent(CardlessWithdrawalEvent.OnInsufficientFundsError(e))
        }
        viewModel.sendEvent(CardlessWithdrawalEvent.GetCashCodeError(e))
    }
}
