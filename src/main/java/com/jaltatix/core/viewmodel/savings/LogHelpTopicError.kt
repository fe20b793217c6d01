/*
 * Writes a throwable to the Timber error log, without a message.
 */
package com.jaltatix.core.viewmodel.savings

import timber.log.Timber

private fun logHelpTopicError(e: Throwable) {
    Timber.e(e)
}
