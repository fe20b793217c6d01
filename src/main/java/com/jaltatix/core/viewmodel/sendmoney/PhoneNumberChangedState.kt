package com.jaltatix.core.viewmodel.sendmoney

/**
 * Updates the [BankRecipientEventState] with the updated [phone]
 * of the recipient phone.
 *
 * This function always uses the Recipient object that was in the input state
 * and creates a new Recipient object that is updated with the new phone
 * and subsequently returns a new state object that features the updated Recipient.
 *
 * In addition, it will also update the selectedPhoneNumber
 * with the formatted form of the new phone.
 *
 * @param phone new phone obtained from the user
 */
class PhoneNumberChangedState(
    private val phone: String,
    private val viewModel: BankRecipientViewModel
) : BankRecipientStateReducer {
    override fun invoke(setState: BankRecipientEventState): BankRecipientEventState {
        val recipient = setState.recipient.copy(
            phone = phone
        )
        // The raw phone goes into the recipient while selectedPhoneNumber holds the formatted
        // form, so the two fields can differ even though both come from one input.
        return setState.copy(
            selectedPhoneNumber = viewModel.helpers.getFormattedPhoneNumber(phone),
            recipient = recipient,

            )
    }
}
