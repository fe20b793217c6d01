package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.address.AddressValidateResponse
import kotlinx.coroutines.flow.FlowCollector
import u7.E_2

/**
 * Collector that parses each upstream value with the view model's XML parser and emits the result to [downstream].
 */
class ValidateAddressCollector(
    private val downstream: FlowCollector<AddressValidateResponse>,
    private val model: CardIssueAddressViewModel,
) : FlowCollector<E_2> {

    override suspend fun emit(value: E_2) {
        // Each value is parsed before it is emitted; a parse exception propagates to the collector
        // and ends collection.
        val soapResponse = model.xmlParser.parse(value.b())
        downstream.emit(soapResponse)
    }
}
