/*
 * Turns a flow of balance responses into a flow of card balances, skipping responses that lack
 * one.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.GetBalanceResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SendMoneyViewModel_getBalances_inlined_mapNotNull_1(private val
                                                       upstream: Flow<GetBalanceResponse>) : Flow<Double> {
  /**
   * Each collect re-collects upstream through a filtering wrapper around the given collector.
   */
  public override suspend fun collect(collector: FlowCollector<Double>):
      Unit {
    upstream.collect(SendMoneyViewModel_getBalances_inlined_mapNotNull_1_2<Any?>(collector))
  }
}
