/*
 * On each collect, runs the upstream through a new NotFailedToRetrieveOtpCollector, so every value
 * except "failedToRetrieveOtp" reaches the downstream.
 */
package com.jaltatix.core.viewmodel.twofa

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotFailedToRetrieveOtpFlow(
    private val upstream: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            NotFailedToRetrieveOtpCollector(
                collector = collector,
            ),
        )
    }
}
