/*
 * Logs a banner error through Timber and emits nothing to the collector.
 */
package com.jaltatix.core.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<*>.logBannersError(e: Throwable) {
    Timber.e(e)
}
