package com.jaltatix.core.viewmodel.sendmoney

import timber.log.Timber

/**
 * Logs an error that occurred while processing legal topic data.
 *
 * Logs the throwable through Timber at error level.
 *
 * @param e The throwable that was thrown during legal topic processing.
 */
internal suspend fun logLegalTopicError(e: Throwable) {
    // Only logs; nothing is rethrown, so the caller carries on after this returns.
    Timber.e(e)
}
