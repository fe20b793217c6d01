/*
 * Returns a reducer that marks the state as logged out.
 */
package com.jaltatix.core.viewmodel.atm

internal fun setLoggedOut(): (AtmLocatorViewModelState) -> AtmLocatorViewModelState = { state ->
    state.copy(isLoggedOut = true)
}
