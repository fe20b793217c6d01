/*
 * Logs the throwable through Timber at error level and emits nothing to the collector.
 */
package com.jaltatix.core.viewmodel.twofa

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<Any?>.registerDeviceError(e: Throwable) {
    Timber.e(e)
}
