/*
 * Reducer that sets showLoading to true and copies every other field unchanged from the previous
 * state.
 */
package com.jaltatix.core.viewmodel.card

internal object SubmitCardInfo1State : (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    override fun invoke(
        previousState: CardActivationManualInputViewModelState
    ): CardActivationManualInputViewModelState {
        return previousState.copy(
            showLoading = true
        )
    }
}
