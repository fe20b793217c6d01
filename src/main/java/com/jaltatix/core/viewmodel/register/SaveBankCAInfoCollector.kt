/*
 * Passes only the data payload of each user payment-method response on to the wrapped collector
 * and drops the rest of the response.
 */
package com.jaltatix.core.viewmodel.register

import com.jaltatix.api.client.model.OctData
import com.jaltatix.api.client.model.UserPaymentMethodResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SaveBankCAInfoCollector(private val unsafeFlow: FlowCollector<OctData?>): FlowCollector<UserPaymentMethodResponse> {
    override suspend fun emit(value: UserPaymentMethodResponse) {
        // A null data field is emitted as null, not skipped.
        unsafeFlow.emit(value.data)
    }
}
