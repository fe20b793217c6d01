/*
 * Adapts a downstream Double collector to take reward balance responses, forwarding only the
 * balance of each response it receives.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.RewardBalanceResponseData
import kotlinx.coroutines.flow.FlowCollector

internal class BalanceCollector(
    private val downstream: FlowCollector<Double>
) : FlowCollector<RewardBalanceResponseData> {

    override suspend fun emit(value: RewardBalanceResponseData) {
        downstream.emit(value.balance)
    }
}
