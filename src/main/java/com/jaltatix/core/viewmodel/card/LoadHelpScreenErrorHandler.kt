/*
 * Handles a help-screen load failure by logging the throwable at error level through Timber.
 */
package com.jaltatix.core.viewmodel.card

import flows.ValueCollector
import timber.log.Timber

internal object LoadHelpScreenErrorHandler {
    suspend operator fun invoke(
        flowCollector: ValueCollector<*>,
        e: Throwable
    ) {
        Timber.e(e)
    }
}
