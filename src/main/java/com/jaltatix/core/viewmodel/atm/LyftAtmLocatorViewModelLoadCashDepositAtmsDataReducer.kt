package com.jaltatix.core.viewmodel.atm

import com.jaltatix.api.client.model.AtmLocation

/**
 * Stores the ATM rows returned by the cash deposit ATM request.
 */
internal class LyftAtmLocatorViewModelLoadCashDepositAtmsDataReducer(
    private val data: List<AtmLocation>
) : (LyftAtmLocatorViewModelState) -> LyftAtmLocatorViewModelState {

    /**
     * Replaces atmList outright; an empty list clears rows from earlier requests.
     */
    override fun invoke(prev: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState =
        prev.copy(
            atmList = data
        )
}
