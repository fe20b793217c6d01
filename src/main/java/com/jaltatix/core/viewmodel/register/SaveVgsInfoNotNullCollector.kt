package com.jaltatix.core.viewmodel.register

import com.jaltatix.api.client.model.VGSResponseBody

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the card number of each [VGSResponseBody], skipping responses without one.
 */
class SaveVgsInfoNotNullCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null data or a null card number drops the value without any emission or error.
        val data = (value as VGSResponseBody).data
        val cardNumber = data?.cardNumber
        if (cardNumber != null) {
            collector.emit(cardNumber)
        }
    }
}
