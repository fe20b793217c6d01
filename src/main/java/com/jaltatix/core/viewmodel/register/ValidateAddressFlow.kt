/*
 * Maps the source flow into parsed AddressValidateResponse values by wrapping each downstream
 * collector in a ValidateAddressCollector.
 */
package com.jaltatix.core.viewmodel.register

import com.jaltatix.api.client.model.address.AddressValidateResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import u7.E_2

class ValidateAddressFlow(
    private val source: Flow<E_2>,
    private val model: PaymentMethodViewModel,
) : Flow<AddressValidateResponse> {
    override suspend fun collect(collector: FlowCollector<AddressValidateResponse>) {
        // Nothing runs until collect is called; each call collects source again and suspends until
        // source completes.
        source.collect(
            ValidateAddressCollector(
                collector,
                model
            )
        )
    }
}
