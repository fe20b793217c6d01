package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.api.client.model.address.AddressValidateResponse
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/** Parses each USPS response with the view model's XML parser and forwards the result downstream. */
class UspsResponseCollector<T>(
    private val collector: FlowCollector<AddressValidateResponse>,
    private val model: BillPayeeViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any element that is not a ResponseBody throws ClassCastException here and ends collection; parse
        // exceptions propagate the same way.
        val uspsResponse = value as ResponseBody
        val addressValidateResponse = model.xmlParser.parse(uspsResponse.string())
        collector.emit(addressValidateResponse)
    }
}
