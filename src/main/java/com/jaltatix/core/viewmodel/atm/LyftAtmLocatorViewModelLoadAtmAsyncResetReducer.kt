package com.jaltatix.core.viewmodel.atm

/**
 * Clears the loading flags once the ATM request has finished.
 */
internal object LyftAtmLocatorViewModelLoadAtmAsyncResetReducer : (LyftAtmLocatorViewModelState) -> LyftAtmLocatorViewModelState {

    /**
     * Clears isApiLoading too, which the start reducers never set. All other fields carry over
     * unchanged.
     */
    override fun invoke(prev: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState =
        prev.copy(
            isLoading = false,
            isApiLoading = false
        )
}
