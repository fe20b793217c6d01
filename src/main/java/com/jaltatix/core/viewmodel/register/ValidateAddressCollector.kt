/*
 * Parses each upstream value with the model's xmlParser and emits the resulting
 * AddressValidateResponse to the wrapped collector.
 */
package com.jaltatix.core.viewmodel.register

import com.jaltatix.api.client.model.address.AddressValidateResponse
import kotlinx.coroutines.flow.FlowCollector
import u7.E_2

class ValidateAddressCollector<T>(
    private val collector: FlowCollector<AddressValidateResponse>,
    private val model: PaymentMethodViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException unless the value is an E_2.
        val parse = model.xmlParser.parse((value as E_2).b())
        collector.emit(parse)
    }
}
