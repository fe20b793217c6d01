/*
 * Turns each auto-saving info response into its percentage and forwards it, emitting null when the
 * percentage object or its value is absent, so nothing is dropped.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.autosavings.AutoSavingInfoResponseData

import kotlinx.coroutines.flow.FlowCollector

internal class AutoSavingsInfoPercentCollector(
    private val downstream: FlowCollector<Double?>
) : FlowCollector<AutoSavingInfoResponseData> {

    /**
     * @suppress
     */
    override suspend fun emit(value: AutoSavingInfoResponseData) {
        downstream.emit(value.autoSavingPercentage?.percentage)
    }
}
