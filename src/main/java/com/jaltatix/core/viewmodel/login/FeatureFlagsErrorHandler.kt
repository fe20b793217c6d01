/*
 * Flow error handler that logs a fixed message; the error itself and the collector are not used.
 */
package com.jaltatix.core.viewmodel.login

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class FeatureFlagsErrorHandler : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Timber.e("Feature flags failed to fetch")
    }
}
