/*
 * Logs a savings banner error through Timber and emits nothing downstream.
 */
package com.jaltatix.core.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<*>.logSavingsBannerError(e: Throwable) {
    Timber.e(e)
}
