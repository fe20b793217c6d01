/*
 * Forwards only the balances of each balance response. A response whose data or balances is null
 * is dropped, so downstream may receive fewer items than upstream.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.Balances
import com.jaltatix.api.client.model.GetBalanceResponse

import kotlinx.coroutines.flow.FlowCollector

internal class BalanceDetailsCollector(
    private val downstream: FlowCollector<Balances>
) : FlowCollector<GetBalanceResponse> {

    /**
     * @suppress
     */
    override suspend fun emit(value: GetBalanceResponse) {
        value.data?.balances?.let { balances ->
            downstream.emit(balances)
        }
    }
}
