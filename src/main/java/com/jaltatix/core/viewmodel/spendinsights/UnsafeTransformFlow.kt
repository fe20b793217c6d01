/*
 * Wraps an upstream flow so that each collection hands its values to the downstream collector
 * through an UnsafeTransformCollector, which decides what actually reaches it.
 */
package com.jaltatix.core.viewmodel.spendinsights

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnsafeTransformFlow(private val upstream: Flow<@ParameterName(name = "it") Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            UnsafeTransformCollector(
                collector,
            ),
        )
    }
}
