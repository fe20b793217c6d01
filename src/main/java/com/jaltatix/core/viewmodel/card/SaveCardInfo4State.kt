/*
 * Reducer that only sets showCardPinActivity and keeps every other field, including the entered
 * card details, unchanged.
 */
package com.jaltatix.core.viewmodel.card

internal object SaveCardInfo4State : (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    override fun invoke(
        previousState: CardActivationManualInputViewModelState
    ): CardActivationManualInputViewModelState {
        return previousState.copy(
            showCardPinActivity = true
        )
    }
}
