/*
 * Logs the throwable through Timber and ignores the collector, so it emits nothing and rethrows
 * nothing.
 */
package com.jaltatix.core.viewmodel.upside

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class GasRewardsEyebrowErrorHandler {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(
        collector: FlowCollector<*>,
        e: Throwable,
    ) {
        Timber.e(e)
    }
}
