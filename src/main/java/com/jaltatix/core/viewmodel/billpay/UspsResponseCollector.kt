package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.api.client.model.address.AddressValidateResponse
import kotlinx.coroutines.flow.FlowCollector
import u7.E_2

/** Parses each USPS response with the view model's XML parser and forwards the result downstream. */
class UspsResponseCollector<T>(
    private val collector: FlowCollector<AddressValidateResponse>,
    private val model: BillPayeeViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any element that is not an E_2 throws ClassCastException here and ends collection; parse
        // exceptions propagate the same way.
        val uspsResponse = value as E_2
        val addressValidateResponse = model.xmlParser.parse(uspsResponse.b())
        collector.emit(addressValidateResponse)
    }
}
