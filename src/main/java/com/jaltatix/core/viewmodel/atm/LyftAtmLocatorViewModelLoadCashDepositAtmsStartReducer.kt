package com.jaltatix.core.viewmodel.atm

/**
 * Marks the cash deposit ATM request as loading.
 */
internal object LyftAtmLocatorViewModelLoadCashDepositAtmsStartReducer :
    (LyftAtmLocatorViewModelState) -> LyftAtmLocatorViewModelState {

    /**
     * Sets only isLoading; isApiLoading is left at its previous value.
     */
    override fun invoke(prev: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState =
        prev.copy(
            isLoading = true
        )
}
