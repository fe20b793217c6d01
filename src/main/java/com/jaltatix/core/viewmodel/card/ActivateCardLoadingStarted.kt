package com.jaltatix.core.viewmodel.card

/**
 * State reducer for [CardActivationManualInputViewModelState]: marks the card activation
 * as loading.
 */
internal object ActivateCardLoadingStarted :
    (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    /**
     * Only isLoading changes; every other state field is carried over by copy.
     */
    override fun invoke(s: CardActivationManualInputViewModelState) =
        s.copy(isLoading = true)
}
