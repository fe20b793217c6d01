/*
 * Exposes a flow of user payment-method responses as a flow of their nullable data payloads, with
 * SaveBankInfoCollector mapping each value.
 */
package com.jaltatix.core.viewmodel.register

import com.jaltatix.api.client.model.OctData
import com.jaltatix.api.client.model.UserPaymentMethodResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SaveBankInfoFlow(private val upstream: Flow<UserPaymentMethodResponse>): Flow<OctData?> {
    override suspend fun collect(collector: FlowCollector<OctData?>) {
        // Upstream only runs once collect is called, and its exceptions and cancellation reach the
        // caller unchanged.
        upstream.collect(SaveBankInfoCollector(collector))
    }
}
