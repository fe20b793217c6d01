/*
 * Returns a reducer that sets isLoading without resetting isError.
 */
package com.jaltatix.core.viewmodel.atm

internal fun setCashDepositLoading(): (AtmLocatorViewModelState) -> AtmLocatorViewModelState = { state ->
    state.copy(isLoading = true)
}
