/*
 * Wraps a downstream collector and forwards only values exactly equal to "failedToRetrieveOtp",
 * silently dropping every other string.
 */
package com.jaltatix.core.viewmodel.twofa

import kotlinx.coroutines.flow.FlowCollector

class FailedToRetrieveOtpCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value == "failedToRetrieveOtp") {
            collector.emit(value)
        }
    }
}
