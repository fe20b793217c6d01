package com.jaltatix.core.viewmodel.sendmoney

import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine exception handler for sending Lyft instant transfers.
 *
 * This handler captures exceptions thrown during asynchronous operations
 * within coroutines and forwards them to the UI layer via a
 * [SendMoneyLyftInstantTransferEvent.OnSendInstantTransferError] event.
 *
 * @property model The [SendMoneyLyftInstantTransferViewModel] instance used to send events to the UI.
 */
class SendLyftInstantTransferExceptionHandler(
    private val model: SendMoneyLyftInstantTransferViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {
    /**
     * Handles exceptions that escape from coroutines.
     *
     * @param context The [CoroutineContext] in which the exception occurred.
     * @param exception The [Throwable] representing the error.
     */
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // Logged at debug level only; the exception still reaches the UI through the event below.
        Timber.d(exception)
        // Unlike handleOctFraudCheckError, this does not check for LoginRequiredException, so that
        // exception reaches the UI as a transfer error instead of triggering logout.
        model.sendEvent(SendMoneyLyftInstantTransferEvent.OnSendInstantTransferError(exception))
    }
}
