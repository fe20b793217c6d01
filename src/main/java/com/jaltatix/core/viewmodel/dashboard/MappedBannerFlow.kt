/*
 * Wraps an upstream flow; each collection routes values through a BannerCollector built from the
 * downstream collector and view model.
 */
package com.jaltatix.core.viewmodel.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Class that implements Flow<Any?> to handle banner mapping.
 */
class MappedBannerFlow(
    private val upstream: Flow<Any?>,
    private val model: DashboardViewModel,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(BannerCollector<Any?>(collector, model))
    }
}
