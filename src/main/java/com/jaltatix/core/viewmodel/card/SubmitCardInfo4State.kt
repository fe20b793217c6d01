package com.jaltatix.core.viewmodel.card

// Clears the entered card details and flags them as invalid.
internal object SubmitCardInfo4State : (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    override fun invoke(
        previousState: CardActivationManualInputViewModelState
    ): CardActivationManualInputViewModelState {
        // Leaves isButtonEnabled as it was, unlike SaveCardInfo3State, which also turns it off.
        return previousState.copy(
            cardLast4Digits = "",
            cardExpiry = "",
            cardDetailsError = true
        )
    }
}
