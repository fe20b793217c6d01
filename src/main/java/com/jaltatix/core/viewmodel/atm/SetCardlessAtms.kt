/*
 * Returns a reducer that replaces atmList with the given list.
 */
package com.jaltatix.core.viewmodel.atm

import com.jaltatix.api.client.model.AtmLocation

internal fun setCardlessAtms(data: List<AtmLocation>): (AtmLocatorViewModelState) -> AtmLocatorViewModelState = { state ->
    state.copy(atmList = data)
}
