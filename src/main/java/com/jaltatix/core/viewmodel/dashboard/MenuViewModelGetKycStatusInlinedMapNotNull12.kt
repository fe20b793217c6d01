/*
 * Collector that unwraps each GetKycStatusResponse and forwards its data downstream only when that
 * data is non-null.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.GetKycStatusResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MenuViewModelGetKycStatusInlinedMapNotNull12<T>(
    private val unsafeFlow: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    /**
     * A value of any other type makes this cast throw ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        (value as GetKycStatusResponse).data?.let { unsafeFlow.emit(it) }
    }
}
