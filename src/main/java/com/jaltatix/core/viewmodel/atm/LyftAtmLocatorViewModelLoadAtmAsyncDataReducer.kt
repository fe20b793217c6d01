package com.jaltatix.core.viewmodel.atm

import com.jaltatix.api.client.model.AtmLocation

/**
 * Stores the [AtmLocation] rows returned by the ATM request.
 */
internal class LyftAtmLocatorViewModelLoadAtmAsyncDataReducer(
    private val data: List<AtmLocation>
) : (LyftAtmLocatorViewModelState) -> LyftAtmLocatorViewModelState {

    /**
     * Replaces atmList wholesale rather than merging, so an empty list wipes earlier rows.
     */
    override fun invoke(prev: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState =
        prev.copy(
            atmList = data
        )
}
