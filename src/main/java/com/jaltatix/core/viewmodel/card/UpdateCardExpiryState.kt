/*
 * Reducer that stores a new expiry value and clears the details error flag.
 */
package com.jaltatix.core.viewmodel.card

internal class UpdateCardExpiryState(private val value: String) : (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    override fun invoke(
        previousState: CardActivationManualInputViewModelState
    ): CardActivationManualInputViewModelState {
        // Only length counts, and both strings must be 4 long: expiry "1225" with last digits
        // "123" leaves the button disabled.
        return previousState.copy(
            isButtonEnabled = if (value.length == 4 && previousState.cardLast4Digits.length == 4) true else false,
            cardExpiry = value,
            cardDetailsError = false
        )
    }
}
