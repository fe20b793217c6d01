/*
 * Counterpart of IdleStateReducer: returns a copy of the state with isLoading set to true.
 */
package com.jaltatix.core.viewmodel.register

internal object ValidatingStateReducer : (PaymentMethodViewState) -> PaymentMethodViewState {
    override fun invoke(setState: PaymentMethodViewState): PaymentMethodViewState {
        return setState.copy(isLoading = true)
    }
}
