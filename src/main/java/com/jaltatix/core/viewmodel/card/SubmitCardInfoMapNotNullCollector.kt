package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.CardActivationResponse
import kotlinx.coroutines.flow.FlowCollector

// Forwards the card token of each response, skipping responses without one.
internal class SubmitCardInfoMapNotNullCollector<T>(private val unsafeFlow: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any value that is not a CardActivationResponse;
        // null data also skips.
        val mapped = (value as CardActivationResponse).data?.cardTing
        if (mapped != null) {
            unsafeFlow.emit(mapped)
        }
    }
}
