/*
 * Turns reward balance responses into their balances; upstream is collected only when this flow is
 * collected, through a BalanceCollector wrapping the caller's collector.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.RewardBalanceResponseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BalanceFlow(
    private val upstream: Flow<RewardBalanceResponseData>
) : Flow<Double> {

        override suspend fun collect(collector: FlowCollector<Double>) {
            upstream.collect(BalanceCollector(collector))
        }
    }
