/*
 * Turns an upstream flow into address validation responses by wrapping each collector in a
 * ValidateAddressCollector bound to the view model, and each collect subscribes to upstream anew.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.address.AddressValidateResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import u7.E_2

class ValidateAddressFlow(
    private val upstream: Flow<E_2>,
    private val viewModel: CardIssueAddressViewModel
) : Flow<AddressValidateResponse> {
    override suspend fun collect(collector: FlowCollector<AddressValidateResponse>) {
        upstream.collect(ValidateAddressCollector(collector, viewModel))
    }
}
