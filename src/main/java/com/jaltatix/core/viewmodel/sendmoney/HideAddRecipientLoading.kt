package com.jaltatix.core.viewmodel.sendmoney

/**
 * Reducer to remove the loading state
 *
 * This function takes the current [BankRecipientEventState], and create a new state object by always
 * setting isLoading to false, and returns this new object.
 */
class HideAddRecipientLoading() : BankRecipientStateReducer {
    /**
     * Only isLoading is cleared; all other fields of the state carry over unchanged.
     */
    override fun invoke(currentState: BankRecipientEventState): BankRecipientEventState =
        currentState.copy(isLoading = false)
}
