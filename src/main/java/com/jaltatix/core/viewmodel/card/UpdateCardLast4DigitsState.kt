/*
 * Reducer that stores new last-four digits and clears the details error flag.
 */
package com.jaltatix.core.viewmodel.card

internal class UpdateCardLast4DigitsState(private val value: String) : (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    override fun invoke(
        previousState: CardActivationManualInputViewModelState
    ): CardActivationManualInputViewModelState {
        // Only length counts, and both strings must be 4 long: digits "4321" with expiry "12"
        // leaves the button disabled.
        return previousState.copy(
            isButtonEnabled = if (value.length == 4 && previousState.cardExpiry.length == 4) true else false,
            cardLast4Digits = value,
            cardDetailsError = false
        )
    }
}
