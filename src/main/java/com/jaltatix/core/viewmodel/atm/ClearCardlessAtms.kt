/*
 * Returns a reducer that empties atmList, keeping all other state fields.
 */
package com.jaltatix.core.viewmodel.atm

internal fun clearCardlessAtms(): (AtmLocatorViewModelState) -> AtmLocatorViewModelState = { state ->
    state.copy(atmList = emptyList())
}
