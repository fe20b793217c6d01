/*
 * Returns a reducer that empties atmList; other state fields are copied unchanged.
 */
package com.jaltatix.core.viewmodel.atm

internal fun clearCashDepositAtms(): (AtmLocatorViewModelState) -> AtmLocatorViewModelState = { state ->
    state.copy(atmList = emptyList())
}
