/*
 * Maps a flow lazily, starting no work until collect runs; each collect wraps the caller's
 * collector in ContentfulPhoneFailMapCollector, so every upstream item is rebuilt before it
 * arrives.
 */
package com.jaltatix.core.viewmodel.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContentfulPhoneFailMapFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val collectorWrapper = ContentfulPhoneFailMapCollector(collector)
        return upstream.collect(collectorWrapper)
    }
}
