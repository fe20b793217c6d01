/*
 * Reducer that marks the expiry input invalid by copying cardFields with expiry false, keeping all
 * other state and cardFields values.
 */
package com.jaltatix.core.viewmodel.card

internal object CardExpiryInvalidUpdate :
    (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    override fun invoke(s: CardActivationManualInputViewModelState) =
        s.copy(
            cardFields = s.cardFields.copy(expiry = false),
        )
}
