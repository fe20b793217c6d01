/*
 * Returns a reducer that ends loading and clears the error flag together.
 */
package com.jaltatix.core.viewmodel.atm

internal fun clearCardlessLoading(): (AtmLocatorViewModelState) -> AtmLocatorViewModelState = { state ->
    state.copy(isLoading = false, isError = false)
}
