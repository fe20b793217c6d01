package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.TransferType

/**
 * Stores the selected goal transfer type in state.
 */
private class UpdateGoalTransferType1Lambda1(
    private val goalTransferType: TransferType?
) : (SavingsListViewModelState) -> SavingsListViewModelState {
    /**
     * A null type is stored as is, which clears any earlier selection.
     */
    override fun invoke(s: SavingsListViewModelState) = s.copy(
        goalTransferType = goalTransferType,
    )
}
