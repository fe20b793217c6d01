/*
 * On each collect, runs the upstream through a new NonEmptyOtpCollector, so empty strings never
 * reach the downstream collector.
 */
package com.jaltatix.core.viewmodel.twofa

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyOtpFlow(
    private val upstream: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            NonEmptyOtpCollector(
                collector = collector,
            ),
        )
    }
}
