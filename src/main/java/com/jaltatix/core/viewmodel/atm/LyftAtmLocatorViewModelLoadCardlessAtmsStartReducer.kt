package com.jaltatix.core.viewmodel.atm

/**
 * Marks the cardless ATM request as loading.
 */
internal object LyftAtmLocatorViewModelLoadCardlessAtmsStartReducer :
    (LyftAtmLocatorViewModelState) -> LyftAtmLocatorViewModelState {

    /**
     * Only isLoading is set here; isApiLoading keeps its previous value.
     */
    override fun invoke(prev: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState =
        prev.copy(
            isLoading = true
        )
}
