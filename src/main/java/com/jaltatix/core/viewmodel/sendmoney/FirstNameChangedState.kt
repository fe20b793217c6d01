package com.jaltatix.core.viewmodel.sendmoney

/**
 * Updates the [BankRecipientEventState] with the updated [value]
 * of the firstName.
 *
 * This function always uses the Recipient object that was in the input state
 * and creates a new Recipient object that is updated with the new firstName
 * and subsequently returns a new state object that features the updated Recipient.
 *
 * @param value new firstName obtained from the user
 */
class FirstNameChangedState(
    private val value: String
) : BankRecipientStateReducer {
    override fun invoke(setState: BankRecipientEventState): BankRecipientEventState {
        // Copies the incoming recipient so its other fields survive; the first name is stored
        // exactly as typed, with no trimming, unlike nickName.
        val recipient = setState.recipient.copy(
            firstName = value
        )
        return setState.copy(
            recipient = recipient,

        )
    }
}
