/*
 * Holds one purse response and, when invoked on a savings-list state, returns a copy with that
 * response set.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.PursesResponseData

/**
 * Stores the most recent [PursesResponseData] in state.
 */
private class GetPurseData3Lambda1(
    private val data: PursesResponseData,
) : (SavingsListViewModelState) -> SavingsListViewModelState {
    /**
     * Any earlier purseData in the state is replaced as a whole.
     */
    override fun invoke(s: SavingsListViewModelState) = s.copy(purseData = data)
}
