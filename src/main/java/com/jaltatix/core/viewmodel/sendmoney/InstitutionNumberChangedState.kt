package com.jaltatix.core.viewmodel.sendmoney

/**
 * Updates the [BankRecipientEventState] with the updated [value]
 * of the institutionNumber.
 *
 * This function always uses the Recipient object that was in the input state
 * and creates a new Recipient object that is updated with the new institutionNumber
 * and subsequently returns a new state object that features the updated Recipient.
 *
 * @param value new institutionNumber obtained from the user
 */
class InstitutionNumberChangedState(
    private val value: String
) : BankRecipientStateReducer {
    override fun invoke(setState: BankRecipientEventState): BankRecipientEventState {
        // Copies the incoming recipient so its other fields survive; the institution number is
        // stored exactly as typed, with no trimming or length check.
        val recipient = setState.recipient.copy(
            bankNumber = value
        )
        return setState.copy(
            recipient = recipient,

        )
    }
}
