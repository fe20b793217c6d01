/*
 * Logs a tile failure through Timber and emits nothing to the collector.
 */
package com.jaltatix.core.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<*>.logTilesFailure(e: Throwable) {
    Timber.e(e)
}
