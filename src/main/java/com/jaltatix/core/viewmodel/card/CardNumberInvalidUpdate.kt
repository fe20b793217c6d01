/*
 * Reducer that marks the card number invalid by copying cardFields with cardNo false, keeping all
 * other state and cardFields values.
 */
package com.jaltatix.core.viewmodel.card

internal object CardNumberInvalidUpdate :
    (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    override fun invoke(s: CardActivationManualInputViewModelState) =
        s.copy(
            cardFields = s.cardFields.copy(cardNo = false),
        )
}
