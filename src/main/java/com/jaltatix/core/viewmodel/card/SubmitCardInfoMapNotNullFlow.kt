/*
 * Turns a flow of CardActivationResponse into a flow of each response's data.cardTing string,
 * dropping responses whose data or cardTing is null.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.CardActivationResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitCardInfoMapNotNullFlow(private val upstream: kotlinx.coroutines.flow.Flow<CardActivationResponse>) : kotlinx.coroutines.flow.Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) = upstream.collect(SubmitCardInfoMapNotNullCollector(collector))
}
