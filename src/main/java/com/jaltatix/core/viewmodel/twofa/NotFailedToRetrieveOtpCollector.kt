/*
 * Forwards every value to the wrapped collector except the exact string "failedToRetrieveOtp",
 * which is the only one dropped.
 */
package com.jaltatix.core.viewmodel.twofa

import kotlinx.coroutines.flow.FlowCollector

class NotFailedToRetrieveOtpCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value != "failedToRetrieveOtp") {
            collector.emit(value)
        }
    }
}
