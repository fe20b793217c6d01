/*
 * Reducer that copies the state with isLoading false, ending the loading that SaveCardInfoStarted
 * set.
 */
package com.jaltatix.core.viewmodel.card

internal object SaveCardInfoStopped :
    (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    override fun invoke(s: CardActivationManualInputViewModelState) =
        s.copy(isLoading = false)
}
