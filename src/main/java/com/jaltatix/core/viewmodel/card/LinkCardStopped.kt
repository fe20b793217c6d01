/*
 * Reducer that copies the state with isLoading false; since the flag is shared, it also clears
 * loading set by other reducers.
 */
package com.jaltatix.core.viewmodel.card

internal object LinkCardStopped :
    (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    override fun invoke(s: CardActivationManualInputViewModelState) =
        s.copy(isLoading = false)
}
