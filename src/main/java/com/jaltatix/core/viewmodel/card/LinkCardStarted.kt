/*
 * Reducer that sets isLoading true on a copy, the same flag the activation, help and save reducers
 * use.
 */
package com.jaltatix.core.viewmodel.card

internal object LinkCardStarted :
    (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    override fun invoke(s: CardActivationManualInputViewModelState) =
        s.copy(isLoading = true)
}
