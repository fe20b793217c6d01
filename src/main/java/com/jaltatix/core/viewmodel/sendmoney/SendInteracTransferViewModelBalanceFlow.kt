/*
 * A Flow of Balances over an untyped upstream: each collect call collects the upstream once and
 * routes every value through SendInteracTransferViewModelBalanceCollector.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.Balances

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("MemberVisibilityCanBePrivate")
class SendInteracTransferViewModelBalanceFlow(upstream: Flow<Any>) : Flow<Balances> {

    val upstream = upstream

    override suspend fun collect(collector: FlowCollector<Balances>) {
        // A cast failure inside the wrapper ends this collection with the exception.
        upstream.collect(SendInteracTransferViewModelBalanceCollector(collector))

    }
}
