/*
 * Reducer that enables submit only when both cardNo and expiry are true in the CardFields passed
 * to the constructor, not in the state's own cardFields.
 */
package com.jaltatix.core.viewmodel.card

internal class CardSubmitEnabledUpdate(private val fields: CardFields) :
    (CardActivationManualInputViewModelState)
    -> CardActivationManualInputViewModelState {
    override fun invoke(s: CardActivationManualInputViewModelState)
        : CardActivationManualInputViewModelState =
        s.copy(isSubmitButtonEnabled = fields.cardNo && fields.expiry)
}
