/*
 * Logs the throwable at debug level through Timber, without rethrowing it.
 */
package com.jaltatix.core.viewmodel.rewards

import timber.log.Timber

internal class ServiceUnavailableErrorLogger {
    suspend operator fun invoke(e: Throwable) {
        Timber.d(e)
    }
}
