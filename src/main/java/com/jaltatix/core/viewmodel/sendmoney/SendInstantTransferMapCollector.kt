/*
 * A collector that takes each upstream value as a SendOCTCardTransferResponse and passes only its
 * data on to the downstream collector.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.SendOCTCardTransferDataResponse
import com.jaltatix.api.client.model.SendOCTCardTransferResponse

import kotlinx.coroutines.flow.FlowCollector

class SendInstantTransferMapCollector<T>(
    private val downstream: FlowCollector<SendOCTCardTransferDataResponse>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked against T, so an emitted value of any other type throws
        // ClassCastException inside emit.
        val response = value as SendOCTCardTransferResponse
        val responseData = response.data
        downstream.emit(responseData)
    }
}
