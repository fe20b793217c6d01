/*
 * Reducer that copies the state with isLoading false, the counterpart of HelpScreenLoadingStarted
 * setting it true.
 */
package com.jaltatix.core.viewmodel.card

internal object HelpScreenLoadingStopped :
    (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    override fun invoke(s: CardActivationManualInputViewModelState) =
        s.copy(isLoading = false)
}
