/*
 * Coroutine exception handler that only logs an uncaught exception at debug level through Timber
 * and does not rethrow it.
 */
package com.jaltatix.core.viewmodel.atm

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

/**
 * The key can only be CoroutineExceptionHandler's own key, so coroutines find this element under
 * it.
 */
class OutstandingTransferExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(exception)
    }
}
