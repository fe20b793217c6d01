package com.jaltatix.core.viewmodel.rewards

/**
 * Function that sets the provided details on the view model state
 */
class TransactionDetailsUpdate(
    private val details: RewardsListBottomSheetData
) : (RewardsHistoryViewModelState) -> RewardsHistoryViewModelState {
    /**
     * Only details is replaced; the copy leaves every other state field untouched.
     */
    override fun invoke(state: RewardsHistoryViewModelState): RewardsHistoryViewModelState {
        return state.copy(details = details)
    } // invoke()
} // TransactionDetailsUpdate
