/*
 * Returns a reducer that turns off both the loading and error flags.
 */
package com.jaltatix.core.viewmodel.atm

internal fun clearCashDepositLoading(): (AtmLocatorViewModelState) -> AtmLocatorViewModelState = { state ->
    state.copy(isLoading = false, isError = false)
}
