package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.PursesResponseData

/**
 * Stores the primary purse balance (from the same [PursesResponseData]) in state.
 */
private class GetPurseData3Lambda2(
    private val data: PursesResponseData,
) : (SavingsListViewModelState) -> SavingsListViewModelState {
    /**
     * Takes the first purse whose primary flag equals 1; if none exists or its balance is null,
     * stores 0.0.
     */
    override fun invoke(s: SavingsListViewModelState) =
        s.copy(primaryPurseBalance = data.purses.toList().find { it.primary == 1 }?.balance ?: 0.0)
}
