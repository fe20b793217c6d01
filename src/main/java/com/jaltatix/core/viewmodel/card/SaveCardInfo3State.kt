package com.jaltatix.core.viewmodel.card

// Clears the entered card details and flags them as invalid.
internal object SaveCardInfo3State : (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    override fun invoke(
        previousState: CardActivationManualInputViewModelState
    ): CardActivationManualInputViewModelState {
        // Unlike SubmitCardInfo4State, this also disables the button, so both fields must be
        // re-entered to enable it.
        return previousState.copy(
            isButtonEnabled = false,
            cardLast4Digits = "",
            cardExpiry = "",
            cardDetailsError = true
        )
    }
}
