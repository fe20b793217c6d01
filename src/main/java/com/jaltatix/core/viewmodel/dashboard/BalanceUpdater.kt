package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.core.ext.UsdFormattedMoneyAmount

/**
 * Suspend function that updates the balance state.
 */
internal class BalanceUpdater(
    private val model: DashboardViewModel,
) {
    /**
     * The copy replaces only yourBalance; every other state field is kept.
     */
    suspend operator fun invoke(amount: Double) {
        model.setState {
            copy(yourBalance = UsdFormattedMoneyAmount(amount))
        }
    }
}
