/*
 * Logs a help-screen failure at error level through Timber, changing no state.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

import timber.log.Timber

internal fun handleHelpScreenError(e: Throwable) {
    Timber.e(e)
}
