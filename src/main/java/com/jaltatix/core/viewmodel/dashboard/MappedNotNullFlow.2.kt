package com.jaltatix.core.viewmodel.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedNotNullFlow(
    private val upstream: Flow<Any?>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Every upstream value goes through NotNullCollector before it reaches collector.
        upstream.collect(NotNullCollector(collector))
    }
}
