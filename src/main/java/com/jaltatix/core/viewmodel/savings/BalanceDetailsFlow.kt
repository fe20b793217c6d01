/*
 * Turns a balance response flow into a Balances flow by routing every collection of the source
 * through a BalanceDetailsCollector. That collector skips responses that lack data or balances.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.GetBalanceResponse
import com.jaltatix.api.client.model.Balances

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BalanceDetailsFlow(
    private val source: Flow<GetBalanceResponse>
) : Flow<Balances> {

    /**
     * @suppress
     */
    override suspend fun collect(collector: FlowCollector<Balances>) {
        source.collect(
            collector = BalanceDetailsCollector(
                downstream = collector
            )
        )
    }
}
