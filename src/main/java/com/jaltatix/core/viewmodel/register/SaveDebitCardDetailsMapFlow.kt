/*
 * Lazily maps payment-method responses to their OctData. Each collect wraps the given collector in
 * SaveDebitCardDetailsMapCollector and collects the source through it.
 */
package com.jaltatix.core.viewmodel.register

import com.jaltatix.api.client.model.OctData
import com.jaltatix.api.client.model.UserPaymentMethodResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SaveDebitCardDetailsMapFlow(
    private val source: Flow<UserPaymentMethodResponse>
) : Flow<OctData> {
    override suspend fun collect(collector: FlowCollector<OctData>) {
        source.collect(SaveDebitCardDetailsMapCollector(collector))
    }
}
