/*
 * Forwards only the card balance of each response downstream and emits nothing when it is missing.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.GetBalanceResponse
import kotlinx.coroutines.flow.FlowCollector

public class SendMoneyViewModel_getBalances_inlined_mapNotNull_1_2<T>(private val collector: FlowCollector<Double>) : FlowCollector<GetBalanceResponse> {
  public override suspend fun emit(value: GetBalanceResponse):
      Unit {
    // A null data, balances or card field yields null, which is then skipped.
    val transformed: Double? =
        value.data?.balances?.card

    if(transformed != null) {
      collector.emit(transformed)
    }
  }
}
