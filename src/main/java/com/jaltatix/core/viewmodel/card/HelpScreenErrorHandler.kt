package com.jaltatix.core.viewmodel.card

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Error handler for the help screen flow: logs the error message.
 */
internal class HelpScreenErrorHandler :
    suspend (FlowCollector<*>, Throwable) -> Unit {
    /**
     * Logs at debug level only; it neither rethrows nor emits to the collector.
     */
    override suspend fun invoke(c: FlowCollector<*>, t: Throwable) {
        Timber.d(t.message)
    }
}
