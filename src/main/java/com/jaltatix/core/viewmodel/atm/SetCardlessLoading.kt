/*
 * Returns a reducer that sets isLoading, leaving isError as it was.
 */
package com.jaltatix.core.viewmodel.atm

internal fun setCardlessLoading(): (AtmLocatorViewModelState) -> AtmLocatorViewModelState = { state ->
    state.copy(isLoading = true)
}
