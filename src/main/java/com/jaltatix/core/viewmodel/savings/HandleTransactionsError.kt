package com.jaltatix.core.viewmodel.savings

/**
 * Handles transactions error
 * @return Unit
 */
private suspend fun HighYieldTransactionViewModel.handleTransactionsError() {
    // Only the loading flag is cleared; the current transaction list is left as it was.
    setState {
        copy(
            isLoading = false,
        )
    }
}
