/*
 * Reducer that returns a copy of the state with isActivationSuccess set to true and every other
 * field unchanged.
 */
package com.jaltatix.core.viewmodel.card

internal object ActivateCardFlagSet :
    (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    override fun invoke(s: CardActivationManualInputViewModelState) =
        s.copy(isActivationSuccess = true)
}
