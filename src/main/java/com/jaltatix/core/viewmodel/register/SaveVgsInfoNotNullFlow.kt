/*
 * Turns a flow of VGS responses into their card numbers. Each collect routes the source through
 * SaveVgsInfoNotNullCollector, which drops responses that lack a card number.
 */
package com.jaltatix.core.viewmodel.register

import com.jaltatix.api.client.model.VGSResponseBody

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SaveVgsInfoNotNullFlow(
    private val source: Flow<VGSResponseBody>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(SaveVgsInfoNotNullCollector(collector))
    }
}
