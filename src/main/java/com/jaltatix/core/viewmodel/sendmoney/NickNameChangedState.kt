package com.jaltatix.core.viewmodel.sendmoney

/**
 * Updates the [BankRecipientEventState] with the updated [value]
 * of the nickName.
 *
 * This function always uses the Recipient object that was in the input state
 * and creates a new Recipient object that is updated with the new nickName
 * and subsequently returns a new state object that features the updated Recipient.
 *
 * @param value new nickName obtained from the user
 */
class NickNameChangedState(
    private val value: String
) : BankRecipientStateReducer {
    override fun invoke(setState: BankRecipientEventState): BankRecipientEventState {
        // Only this field is trimmed: an all-space entry becomes an empty nickname, and leading or
        // trailing spaces never reach the state.
        val recipient = setState.recipient.copy(
            nickname = value.trim()
        )
        return setState.copy(
            recipient = recipient,

            )
    }
}
