package com.jaltatix.core.contentful

import timber.log.Timber

/** Help screen by ID flow error handling: log only. Used by [ContentfulClient.getHelpScreenByIdFlow]. */
internal suspend inline fun handleHelpScreenByIdFlowError(e: Throwable) {
    // Only logs; unlike the list handlers, no fallback value is emitted.
    Timber.e(e)
}
