package com.jaltatix.core.contentful

import timber.log.Timber

/** Single help screen flow error handling: log only. Used by [ContentfulClient.getHelpScreenFlow]. */
internal suspend inline fun handleHelpScreenFlowError(e: Throwable) {
    // Only logs; the error is swallowed and nothing is emitted here.
    Timber.e(e)
}
