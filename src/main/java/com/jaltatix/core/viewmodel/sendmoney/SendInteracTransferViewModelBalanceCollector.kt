/*
 * Adapts an untyped upstream of balance responses to a Balances collector, forwarding only the
 * nested balances object of each response.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.Balances
import com.jaltatix.api.client.model.GetBalanceResponse

import kotlinx.coroutines.flow.FlowCollector

class SendInteracTransferViewModelBalanceCollector<T>(private val collector: FlowCollector<Balances>) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        // A value that is not a GetBalanceResponse makes this cast throw ClassCastException.
        val response = (value as GetBalanceResponse)
        // A response with null data or null balances is dropped without emitting anything.
        response.data?.let { data ->
            data.balances?.let { balance ->
                collector.emit(balance)
            }
        }

    }
}
