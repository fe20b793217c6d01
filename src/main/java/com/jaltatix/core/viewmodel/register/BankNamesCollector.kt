/*
 * Turns each bank institution response into its list of payment-method institutions and sends that
 * list on to the wrapped collector.
 */
package com.jaltatix.core.viewmodel.register

import com.jaltatix.api.client.model.BankInstitutionResponse
import com.jaltatix.api.client.model.InstitutionData
import kotlinx.coroutines.flow.FlowCollector

internal class BankNamesCollector(private val unsafeFlow: FlowCollector<List<InstitutionData>>): FlowCollector<BankInstitutionResponse> {
    override suspend fun emit(value: BankInstitutionResponse) {
        // A null data or paymentMethod becomes an empty list, so no null reaches the downstream
        // collector.
        unsafeFlow.emit(value.data?.paymentMethod ?: listOf())
    }
}
