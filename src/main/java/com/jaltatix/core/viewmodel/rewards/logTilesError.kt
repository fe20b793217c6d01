/*
 * Logs a tile error through Timber and emits no value to the collector.
 */
package com.jaltatix.core.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<*>.logTilesError(e: Throwable) {
    Timber.e(e)
}
