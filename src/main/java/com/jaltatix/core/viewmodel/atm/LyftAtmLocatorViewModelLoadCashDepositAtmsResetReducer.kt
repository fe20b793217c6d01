package com.jaltatix.core.viewmodel.atm

/**
 * Clears the loading flags once the cash deposit ATM request has finished.
 */
internal object LyftAtmLocatorViewModelLoadCashDepositAtmsResetReducer :
    (LyftAtmLocatorViewModelState) -> LyftAtmLocatorViewModelState {

    /**
     * Clears both flags, including isApiLoading, which the start reducer never sets.
     */
    override fun invoke(prev: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState =
        prev.copy(
            isLoading = false,
            isApiLoading = false
        )
}
