package com.jaltatix.core.viewmodel.sendmoney

/**
 * Represents an action that enables or disables the "Send" button in the `SendInteracTransferViewModelState` based on the provided criteria.
 *
 * @param amount The amount to validate for the eTransfer.
 * @param amountError The validation result for the amount.
 * @param messageError The validation result for the message.
 *
 * Returns a new instance of `SendInteracTransferViewModelState` with the 'isButtonEnabled' field set to true if:
 *         - The amount is valid (greater than or equal to 1 and not an error),
 *         - A recipient is selected,
 *         - The message has no errors,
 *         - The recipient error is empty.
 */
internal class EnableButton(
    private val amount: Double,
    private val amountError: AmountError,
    private val messageError: MessageError
) : (SendInteracTransferViewModelState) -> SendInteracTransferViewModelState {

    override fun invoke(state: SendInteracTransferViewModelState): SendInteracTransferViewModelState {
        // An amount of exactly 1.0 passes, while 0.99 fails even with NO_ERROR; NaN also fails.
        val amountLegal = amount.let {
            it >= 1.0 && amountError == AmountError.NO_ERROR
        }

        // Recipient is read from the incoming state, so run this after the recipient changes; any
        // recipientError text blocks sending.
        val isEnabled = amountLegal
                && state.recipient != null
                && messageError == MessageError.NO_ERROR
                && state.recipientError.isEmpty()
        return state.copy(isButtonEnabled = isEnabled)
    }
}
