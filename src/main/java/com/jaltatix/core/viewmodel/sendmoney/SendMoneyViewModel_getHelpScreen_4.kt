/*
 * Error handler that logs the throwable with Timber.e and emits no value.
 */
package com.jaltatix.core.viewmodel.sendmoney

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun SendMoneyViewModel_getHelpScreen_4(collector: FlowCollector<*>,
                      e: Throwable): Unit {
    Timber.e(e)
}
