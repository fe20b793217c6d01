package com.jaltatix.core.viewmodel.atm

import com.jaltatix.api.client.model.AtmLocation

/**
 * Stores the ATM rows returned by the cardless ATM request.
 */
internal class LyftAtmLocatorViewModelLoadCardlessAtmsDataReducer(
    private val data: List<AtmLocation>
) : (LyftAtmLocatorViewModelState) -> LyftAtmLocatorViewModelState {

    /**
     * Replaces atmList outright; rows from an earlier request are not kept.
     */
    override fun invoke(prev: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState =
        prev.copy(
            atmList = data
        )
}
