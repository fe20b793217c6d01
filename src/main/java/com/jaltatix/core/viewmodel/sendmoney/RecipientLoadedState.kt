package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.MoneyTransferRecipientDataItem

/**
 * Recipient Loaded State Reducer
 *
 * This class updates the [BankRecipientEventState] with the retreived [responseRecipient].
 * Any time this class is invoked, it will set the isContentLoaded
 * flag to true, update the recipient object, and finally update the selectedPhoneNumber.
 *
 */
class RecipientLoadedState(
    private val viewModel: BankRecipientViewModel,
    private val responseRecipient: MoneyTransferRecipientDataItem
) : BankRecipientStateReducer {
    /**
     * A null phone is passed to the formatter as an empty string, so selectedPhoneNumber is always
     * replaced and never keeps an earlier recipient's number.
     */
    override fun invoke(currentState: BankRecipientEventState)
            : BankRecipientEventState =
        currentState.copy(
            isContentLoaded = true,
            selectedPhoneNumber = viewModel.helpers.getFormattedPhoneNumber(
                responseRecipient.phone ?: ""
            ),
            recipient = responseRecipient
        )


}
