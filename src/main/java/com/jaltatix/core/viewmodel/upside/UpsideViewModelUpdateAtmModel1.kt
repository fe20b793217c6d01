package com.jaltatix.core.viewmodel.upside

import com.jaltatix.api.client.model.AtmLocation

/**
 * Replaces atmLocation with the given location; other state fields stay unchanged.
 */
internal class UpsideViewModelUpdateAtmModel1(
    private val atm: AtmLocation,
) : (UpsideViewState) -> UpsideViewState {
    override fun invoke(currentState: UpsideViewState) =
        currentState.copy(
            atmLocation = atm,
        )
}
