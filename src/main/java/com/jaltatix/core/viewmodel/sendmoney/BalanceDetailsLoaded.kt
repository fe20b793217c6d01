/*
 * Reducer that stores a fetched card balance in the state's balance field, wrapped in
 * UsdFormattedMoneyAmount.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.Balances
import com.jaltatix.core.ext.UsdFormattedMoneyAmount

internal class BalanceDetailsLoaded(private val balances: Balances) : (SendInteracTransferViewModelState) -> SendInteracTransferViewModelState {

    override fun invoke(state: SendInteracTransferViewModelState): SendInteracTransferViewModelState {
        // A null card balance becomes 0.0, so the state shows zero rather than keeping the earlier
        // balance.
        return state.copy(balance = UsdFormattedMoneyAmount(balances.card ?: 0.0))
    }

}
