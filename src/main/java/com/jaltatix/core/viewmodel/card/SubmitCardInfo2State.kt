/*
 * Reducer that clears showLoading and copies every other field unchanged, so the entered details
 * and other flags survive.
 */
package com.jaltatix.core.viewmodel.card

internal object SubmitCardInfo2State : (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    override fun invoke(
        previousState: CardActivationManualInputViewModelState
    ): CardActivationManualInputViewModelState {
        return previousState.copy(
            showLoading = false
        )
    }
}
