package com.jaltatix.core.contentful

import timber.log.Timber

/** HYSA badge info by ID flow error handling: log only. Used by [ContentfulClient.getHysaBadgeInfoByIdFlow]. */
internal suspend inline fun handleHysaBadgeInfoByIdFlowError(e: Throwable) {
    // Only logs; no fallback badge is emitted in place of the error.
    Timber.e(e)
}
