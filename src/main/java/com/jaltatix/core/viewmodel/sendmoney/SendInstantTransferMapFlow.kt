/*
 * Presents a flow of transfer responses as a flow of their data parts. No work happens until
 * collect is called, and each collect starts a new collection of upstream.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.SendOCTCardTransferDataResponse
import com.jaltatix.api.client.model.SendOCTCardTransferResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SendInstantTransferMapFlow(
    private val upstream: Flow<SendOCTCardTransferResponse>
) : Flow<SendOCTCardTransferDataResponse> {
    /**
     * The caller's collector is wrapped, so values arrive in upstream order and any upstream
     * exception reaches the caller of collect.
     */
    override suspend fun collect(collector: FlowCollector<SendOCTCardTransferDataResponse>) {
        // Map each transfer response to its data
        upstream.collect(SendInstantTransferMapCollector(collector))
    }
}
