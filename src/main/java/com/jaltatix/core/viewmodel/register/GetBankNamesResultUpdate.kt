package com.jaltatix.core.viewmodel.register

import com.jaltatix.api.client.model.InstitutionData

/**
 * Updates the bank names
 * @param updateState the state which is being updated with new data
 * @param institutions the institutions to store as bank names
 */
internal class GetBankNamesResultUpdate(private val institutions: List<InstitutionData>): (PaymentMethodViewState) -> PaymentMethodViewState {
    override fun invoke(updateState: PaymentMethodViewState): PaymentMethodViewState {
        // Replaces the whole bank name list, so an empty list clears it.
        return updateState.copy(bankNames = institutions)
    }
}
