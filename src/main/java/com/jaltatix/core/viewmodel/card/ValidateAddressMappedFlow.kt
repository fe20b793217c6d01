/*
 * Nothing runs until collect is called; each call collects the upstream and hands every value to a
 * ValidateAddressCollector, which parses it and forwards the result.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.address.AddressValidateResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import u7.E_2

/**
 * Flow that maps each upstream value to an [AddressValidateResponse].
 */
class ValidateAddressMappedFlow(
    private val upstream: Flow<E_2>,
    private val model: CardIssueAddressViewModel,
) : Flow<AddressValidateResponse> {

    override suspend fun collect(collector: FlowCollector<AddressValidateResponse>) {
        upstream.collect(ValidateAddressCollector(collector, model))
    }
}
