/*
 * Provides a coroutine exception handler, registered under the key passed to its constructor, that
 * writes each exception it receives to the debug log.
 */
package com.jaltatix.core.viewmodel.atm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

// Logs exceptions raised while fetching the outstanding cardless ATM transfer
class LyftAtmLocatorViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // The exception is logged here and nowhere else in this class.
        Timber.d(exception)
    }
}
