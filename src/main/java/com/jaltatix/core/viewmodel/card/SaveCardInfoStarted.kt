/*
 * Reducer that copies the state with isLoading true, the same flag the other loading reducers set
 * and clear.
 */
package com.jaltatix.core.viewmodel.card

internal object SaveCardInfoStarted :
    (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    override fun invoke(s: CardActivationManualInputViewModelState) =
        s.copy(isLoading = true)
}
