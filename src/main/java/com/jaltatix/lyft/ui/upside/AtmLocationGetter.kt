/*
 * Reads the ATM location from an UpsideViewState, giving null when the state holds none.
 */
package com.jaltatix.lyft.ui.upside

import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.core.viewmodel.upside.UpsideViewState

internal object AtmLocationGetter :
    Function1<UpsideViewState, AtmLocation?> {
    override fun invoke(state: UpsideViewState): AtmLocation? {
        return state.atmLocation
    }
}
