/*
 * Reducer that sets the button's enabled flag from three checks the caller has already evaluated.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class UpdateSaveButtonUpdate(
    private val hasRecipient: Boolean,
    private val amountWithinRange: Boolean,
    private val isMessageWithinLimits: Boolean
) : (SendMoneyViewModelState) -> SendMoneyViewModelState {
    override fun invoke(
        state: SendMoneyViewModelState,
    ): SendMoneyViewModelState {
        // A recipient and valid amount with an over-long message still yield false.
        val isButtonEnabled = hasRecipient
                && amountWithinRange
                && isMessageWithinLimits

        return state.copy(isButtonEnabled = isButtonEnabled)
    }
}
