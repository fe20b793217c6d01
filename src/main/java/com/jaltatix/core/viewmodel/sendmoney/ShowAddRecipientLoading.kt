package com.jaltatix.core.viewmodel.sendmoney

/**
 * Reducer to update the state to Loading
 *
 * This function takes the current [BankRecipientEventState], and create a new state object by always
 * setting isLoading to true, and returns this new object.
 */
class ShowAddRecipientLoading() : BankRecipientStateReducer {
    /**
     * Only isLoading changes; all other fields of the current state carry over unchanged.
     */
    override fun invoke(currentState: BankRecipientEventState)
            : BankRecipientEventState =
        currentState.copy(isLoading = true)
}
