package com.jaltatix.core.viewmodel.savings

/**
 * Stores the amount to send and the
 * [SavingsListViewModelState.isLimitExceeded] flag in state, and enables
 * the transfer button only for a non-zero amount within the limit.
 */
private class UpdateAmountToSend1Lambda1(
    private val amountToSend: Double,
    private val isLimitExceeded: Boolean
) : (SavingsListViewModelState) -> SavingsListViewModelState {
    /**
     * For example, 25.0 within the limit enables the button; 0.0, or an exceeded limit, disables
     * it.
     */
    override fun invoke(s: SavingsListViewModelState) = s.copy(
        amountToSend = amountToSend,
        isLimitExceeded = isLimitExceeded,
        isTransferButtonEnabled = amountToSend != 0.0 && !isLimitExceeded,
    )
}
