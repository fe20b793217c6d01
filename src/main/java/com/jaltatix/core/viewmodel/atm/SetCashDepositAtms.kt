/*
 * Returns a reducer that replaces atmList with data, keeping other fields.
 */
package com.jaltatix.core.viewmodel.atm

import com.jaltatix.api.client.model.AtmLocation

internal fun setCashDepositAtms(data: List<AtmLocation>): (AtmLocatorViewModelState) -> AtmLocatorViewModelState = { state ->
    state.copy(atmList = data)
}
