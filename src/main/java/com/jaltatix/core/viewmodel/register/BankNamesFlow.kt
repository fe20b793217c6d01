/*
 * Exposes a flow of bank institution responses as a flow of institution lists, where
 * BankNamesCollector maps each response while the flow is collected.
 */
package com.jaltatix.core.viewmodel.register

import com.jaltatix.api.client.model.BankInstitutionResponse
import com.jaltatix.api.client.model.InstitutionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BankNamesFlow(private val upstream: Flow<BankInstitutionResponse>): Flow<List<InstitutionData>> {
    override suspend fun collect(collector: FlowCollector<List<InstitutionData>>) {
        // Nothing runs until collect is called, and each call collects upstream anew through its
        // own BankNamesCollector.
        upstream.collect(BankNamesCollector(collector))
    }
}
