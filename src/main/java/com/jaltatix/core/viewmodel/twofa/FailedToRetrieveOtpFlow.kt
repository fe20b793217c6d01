/*
 * On each collect, runs the upstream through a new FailedToRetrieveOtpCollector, so the downstream
 * receives only "failedToRetrieveOtp" values, in upstream order.
 */
package com.jaltatix.core.viewmodel.twofa

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FailedToRetrieveOtpFlow(
    private val upstream: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            FailedToRetrieveOtpCollector(
                collector = collector,
            ),
        )
    }
}
