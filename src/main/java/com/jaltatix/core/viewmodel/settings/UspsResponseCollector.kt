package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.address.AddressValidateResponse

import kotlinx.coroutines.flow.FlowCollector

import okhttp3.ResponseBody

//This is the collector, of the raw USPS format, and we parse and emit what we expect
internal class UspsResponseCollector<T>(
    private val collector: FlowCollector<AddressValidateResponse>,
    private val model: ProfileAddressViewModel
) :
    FlowCollector<T> {
    /**
     * Every upstream value must be a ResponseBody, or this throws ClassCastException; each value yields
     * exactly one parsed emission.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            model.xmlParser.parse((
                    value as ResponseBody
                    ).string()))
    }
}
