/*
 * On each collect, subscribes the untyped upstream flow with the downstream collector wrapped in
 * InlinedMapCollector1.
 */
package com.jaltatix.core.viewmodel.forgot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InlinedMapFlow1(private val upstream: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(InlinedMapCollector1<Any?>(collector))
    }
}
