/*
 * Adapts a flow of raw response bodies into parsed address-validation responses; each collection
 * collects the upstream flow through UspsResponseCollector, which parses bodies with the view
 * model.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.api.client.model.address.AddressValidateResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class BillPayeeValidateAddressFlow(
    private val flow: Flow<ResponseBody>,
    private val model: BillPayeeViewModel,
) : Flow<AddressValidateResponse> {

    override suspend fun collect(collector: FlowCollector<AddressValidateResponse>) {
        flow.collect(UspsResponseCollector(collector, model))
    }
}
