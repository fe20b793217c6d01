/*
 * Returns a copy of the view state whose debitCardBottomSheetState is replaced by the state given
 * at construction.
 */
package com.jaltatix.core.viewmodel.register

internal class UpdateDebitCardBottomSheetUpdate(
    private val state: DebitCardBottomSheetState
) : (PaymentMethodViewState) -> PaymentMethodViewState {
    override fun invoke(viewState: PaymentMethodViewState): PaymentMethodViewState {
        return viewState.copy(debitCardBottomSheetState = state)
    }
}
