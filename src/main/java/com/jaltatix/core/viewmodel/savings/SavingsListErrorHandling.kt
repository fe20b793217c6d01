package com.jaltatix.core.viewmodel.savings

/**
 * Handles an error that is thrown when fetching Savings List information.
 *
 * @param e The [Throwable] that was encountered.
 */
internal suspend fun SavingsListViewModel.handleFetchError(e: Throwable) {
    // The error is passed on as an event; state is not changed here.
    sendEvent(SavingsListEvent.SavingsListError(e))
}
