package com.jaltatix.lyft.ui.atm

import com.jaltatix.api.client.model.AtmLocation

/** Click handler for an ATM location row that does nothing. */
private object IgnoreAtmLocationClick: (AtmLocation) -> Unit {
    /**
     * A single shared object, since the handler keeps no state.
     */
    override fun invoke(location: AtmLocation) {
    }
}
