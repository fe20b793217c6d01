/*
 * Flow wrapper that, on each collection, collects the upstream through a new PromoMapCollector
 * bound to the given view model.
 */
package com.jaltatix.core.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PromoMappedFlow(private val upstream: Flow<Any>, private val viewModel: RewardsTilesViewModel) : Flow<Any> {
    override suspend fun collect(downstream: FlowCollector<Any>) {
        upstream.collect(
            PromoMapCollector(downstream, viewModel)
        )
    }
}
