/*
 * Holds a flag and returns a copy of the view state whose isFromDashboard equals that flag.
 */
package com.jaltatix.core.viewmodel.register

internal class SetIsFromDashboardUpdate(
    private val isFromDashboard: Boolean
) : (PaymentMethodViewState) -> PaymentMethodViewState {
    override fun invoke(viewState: PaymentMethodViewState): PaymentMethodViewState {
        return viewState.copy(isFromDashboard = isFromDashboard)
    }
}
