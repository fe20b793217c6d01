package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.address.AddressValidateResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import okhttp3.ResponseBody

/**
 * Each collect call collects upstream afresh, and an exception from the cast or parsing ends the
 * caller's collect.
 */
internal class UspsAddressFlow(
    private val upstream: Flow<ResponseBody>,
    private val model: ProfileAddressViewModel
) : Flow<AddressValidateResponse> {
    //We collect the raw response body and emit the parsed form out so the consumer gets what they expect
    override suspend fun collect(collector: FlowCollector<AddressValidateResponse>) {
        upstream.collect(UspsResponseCollector(collector, model))
    }
}
