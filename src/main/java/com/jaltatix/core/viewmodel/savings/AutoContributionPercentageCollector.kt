/*
 * Adapts a collector so each auto-saving info response reaches it as only its percentage, which is
 * null when autoSavingPercentage is null.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.autosavings.AutoSavingInfoResponseData
import kotlinx.coroutines.flow.FlowCollector

class AutoContributionPercentageCollector(
    private val downstream: FlowCollector<Double?>,
) : FlowCollector<AutoSavingInfoResponseData> {
    override suspend fun emit(value: AutoSavingInfoResponseData) {
        downstream.emit(value.autoSavingPercentage?.percentage)
    }
}
