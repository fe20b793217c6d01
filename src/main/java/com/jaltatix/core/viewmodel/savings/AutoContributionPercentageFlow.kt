/*
 * Turns a flow of auto-saving info responses into a flow of percentages: each collect call
 * collects the upstream flow, wrapping the given collector in an
 * AutoContributionPercentageCollector.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.autosavings.AutoSavingInfoResponseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoContributionPercentageFlow(
    private val upstream: Flow<AutoSavingInfoResponseData>,
) : Flow<Double?> {
    override suspend fun collect(collector: FlowCollector<Double?>) {
        upstream.collect(AutoContributionPercentageCollector(collector))
    }
}
