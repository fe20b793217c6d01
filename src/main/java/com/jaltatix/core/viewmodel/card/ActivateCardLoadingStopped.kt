/*
 * Reducer that copies the state with isLoading false, undoing ActivateCardLoadingStarted and
 * leaving other fields unchanged.
 */
package com.jaltatix.core.viewmodel.card

internal object ActivateCardLoadingStopped :
    (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    override fun invoke(s: CardActivationManualInputViewModelState) =
        s.copy(isLoading = false)
}
