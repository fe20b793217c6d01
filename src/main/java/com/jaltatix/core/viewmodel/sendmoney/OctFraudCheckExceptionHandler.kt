package com.jaltatix.core.viewmodel.sendmoney

import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine exception handler for OCT fraud check flows.
 *
 * Handles exceptions thrown during fraud checks, ensuring they are:
 * 1. Logged
 * 2. Communicated back to the ViewModel as an event to update UI accordingly
 *
 * @property model The [SendMoneyLyftInstantTransferViewModel] instance used to send events to the UI.
 */
class OctFraudCheckExceptionHandler(
    private val model: SendMoneyLyftInstantTransferViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {
    /**
     * Called when an uncaught exception occurs in a coroutine launched with this handler.
     *
     * @param context The [CoroutineContext] in which the exception occurred.
     * @param exception The [Throwable] representing the error.
     */
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // Logged at debug level, unlike logLegalTopicError, which logs at error level.
        Timber.d(exception)
        // Runs only for exceptions left uncaught in coroutines carrying this handler, and it does
        // not reset isLoading, so clear that flag elsewhere.
        model.sendEvent(SendMoneyLyftInstantTransferEvent.SendMoneyError(exception))
    }
}
