/*
 * Reducer that marks the expiry input valid by copying cardFields with expiry true;
 * isSubmitButtonEnabled is left for CardSubmitEnabledUpdate.
 */
package com.jaltatix.core.viewmodel.card

internal object CardExpiryValidUpdate :
    (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    override fun invoke(s: CardActivationManualInputViewModelState) =
        s.copy(
            cardFields = s.cardFields.copy(expiry = true),
        )
}
