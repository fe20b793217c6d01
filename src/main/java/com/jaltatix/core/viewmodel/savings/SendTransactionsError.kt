/*
 * Wraps a throwable in an Error view event and sends it.
 */
package com.jaltatix.core.viewmodel.savings

private fun HighYieldTransactionViewModel.sendTransactionsError(e: Throwable) {
    sendEvent(HighYieldTransactionViewEvent.Error(e))
}
