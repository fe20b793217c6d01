package com.jaltatix.core.viewmodel.card

/**
 * Marks the state as loading while the help screen is fetched.
 */
internal object HelpScreenLoadingStarted :
    (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    /**
     * Sets isLoading, the same flag used by activation, linking and saving reducers.
     */
    override fun invoke(s: CardActivationManualInputViewModelState) =
        s.copy(isLoading = true)
}
