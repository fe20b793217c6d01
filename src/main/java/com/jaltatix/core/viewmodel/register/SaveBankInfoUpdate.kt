package com.jaltatix.core.viewmodel.register

/**
 * Updates first and last names
 * @param updateState the state which is being updated with new data
 * @param viewModel the view model providing the stored user names
 */
internal class SaveBankInfoUpdate(private val viewModel: PaymentMethodViewModel): (PaymentMethodViewState) -> PaymentMethodViewState {
    override fun invoke(updateState: PaymentMethodViewState): PaymentMethodViewState {
        // Names are read from preferenceService when the update runs, not when it is built.
        return updateState.copy(firstName = viewModel.preferenceService.userFirstName, lastName = viewModel.preferenceService.userLastName)
    }
}
