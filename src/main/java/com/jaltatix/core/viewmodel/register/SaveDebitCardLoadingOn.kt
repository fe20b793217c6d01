/*
 * Returns a copy of the view state with isLoading true, the same effect as SaveBankInfoLoadingOn.
 */
package com.jaltatix.core.viewmodel.register

internal object SaveDebitCardLoadingOn : (PaymentMethodViewState) -> PaymentMethodViewState {
    override fun invoke(viewState: PaymentMethodViewState): PaymentMethodViewState {
        return viewState.copy(isLoading = true)
    }
}
