/*
 * Flow error handler that logs the caught throwable and emits nothing to the collector.
 */
package com.jaltatix.core.viewmodel.login

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class HelpScreenErrorHandler : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Timber.e(error)
    }
}
