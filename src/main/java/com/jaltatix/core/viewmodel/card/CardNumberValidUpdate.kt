/*
 * Reducer that marks the card number valid by copying cardFields with cardNo true;
 * isSubmitButtonEnabled is left for CardSubmitEnabledUpdate.
 */
package com.jaltatix.core.viewmodel.card

internal object CardNumberValidUpdate :
    (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    override fun invoke(s: CardActivationManualInputViewModelState) =
        s.copy(
            cardFields = s.cardFields.copy(cardNo = true),
        )
}
