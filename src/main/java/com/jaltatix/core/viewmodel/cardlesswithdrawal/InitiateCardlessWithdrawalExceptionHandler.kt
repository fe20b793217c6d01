/*
 * Handles uncaught coroutine failures by logging them at debug level and sending the view model
 * two events in order: the cash-code error, then the insufficient-funds error carrying the
 * exception.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The key supplied by the caller becomes this element's coroutine-context key.
 */
class InitiateCardlessWithdrawalExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: CardlessWithdrawalViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        Timber.d(exception)
        viewModel.sendEvent(CardlessWithdrawalEvent.OnGetCashCodeError)
        viewModel.sendEvent(CardlessWithdrawalEvent.OnInsufficientFundsError(exception))
    }
}
