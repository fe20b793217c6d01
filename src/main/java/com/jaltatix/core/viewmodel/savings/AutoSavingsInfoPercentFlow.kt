/*
 * Wraps a source flow so that each collect call collects the source through an
 * AutoSavingsInfoPercentCollector, yielding one nullable percentage per response. Collecting twice
 * collects the source twice, because no values are cached.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.autosavings.AutoSavingInfoResponseData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AutoSavingsInfoPercentFlow(
    private val source: Flow<AutoSavingInfoResponseData>
) : Flow<Double?> {

    /**
     * @suppress
     */
    override suspend fun collect(collector: FlowCollector<Double?>) {
        source.collect(
            collector = AutoSavingsInfoPercentCollector(
                downstream = collector
            )
        )
    }
}
