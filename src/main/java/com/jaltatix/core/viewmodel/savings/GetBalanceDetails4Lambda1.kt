package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.Balances
import com.jaltatix.core.ext.UsdFormattedMoneyAmount

/**
 * Stores the savings and card balances, as formatted USD amounts, in state.
 */
private class GetBalanceDetails4Lambda1(
    private val balances: Balances,
) : (SavingsListViewModelState) -> SavingsListViewModelState {
    /**
     * A null savings or card balance is shown as a formatted zero, not left empty.
     */
    override fun invoke(s: SavingsListViewModelState) = s.copy(
        primaryPurseBalance = UsdFormattedMoneyAmount(balances.savings ?: 0.0).amount,
        spendableBalance = UsdFormattedMoneyAmount(balances.card ?: 0.0).amount
    )
}
