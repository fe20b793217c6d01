/*
 * Returns a reducer that stores whether only free ATMs should be shown.
 */
package com.jaltatix.core.viewmodel.atm

internal fun setOnlyFreeAtmFilter(
    onlyFreeAtm: Boolean,
): (AtmLocatorViewModelState) -> AtmLocatorViewModelState = { state ->
    state.copy(onlyFreeAtm = onlyFreeAtm)
}
