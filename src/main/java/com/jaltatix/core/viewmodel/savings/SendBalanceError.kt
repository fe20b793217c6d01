/*
 * Reports a balance failure by sending an Error event that carries the throwable.
 */
package com.jaltatix.core.viewmodel.savings

internal fun HighYieldTransactionViewModel.sendBalanceError(e: Throwable) {
    sendEvent(HighYieldTransactionViewEvent.Error(e))
}
