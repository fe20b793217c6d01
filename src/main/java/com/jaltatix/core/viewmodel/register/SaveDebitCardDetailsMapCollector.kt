/*
 * Casts each emitted value to UserPaymentMethodResponse and forwards its data to the wrapped
 * collector. A value of any other type fails with ClassCastException.
 */
package com.jaltatix.core.viewmodel.register

import com.jaltatix.api.client.model.OctData
import com.jaltatix.api.client.model.UserPaymentMethodResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the [OctData] of each [UserPaymentMethodResponse] it receives.
 */
class SaveDebitCardDetailsMapCollector<T>(
    private val collector: FlowCollector<OctData>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as UserPaymentMethodResponse).data)
    }
}
