package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.address.AddressValidateResponse
import kotlinx.coroutines.flow.FlowCollector
import u7.E_2

class ValidateAddressCollector(
    private val collector: FlowCollector<AddressValidateResponse>,
    private val viewModel: CardIssueAddressViewModel
) : FlowCollector<E_2> {
    // Parses each raw validation response before passing it downstream
    override suspend fun emit(value: E_2) {
        // If parsing throws, the exception ends the whole upstream collection.
        collector.emit(viewModel.xmlParser.parse(value.b()))
    }
}
