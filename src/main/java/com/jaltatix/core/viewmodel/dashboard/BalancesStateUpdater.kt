/*
 * Writes card and savings amounts from Balances into dashboard state as USD-formatted values, with
 * a separate state update per field.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.Balances
import com.jaltatix.core.ext.UsdFormattedMoneyAmount

/**
 * Suspend function that updates the card and savings balances state.
 */
internal class BalancesStateUpdater(
    private val model: DashboardViewModel,
) {
    suspend operator fun invoke(balances: Balances) {
        // A null field is skipped, keeping its previous state value.
        balances.card?.let {
            model.setState {
                copy(card = UsdFormattedMoneyAmount(it.toDouble()))
            }
        }
        balances.savings?.let {
            model.setState {
                copy(savings = UsdFormattedMoneyAmount(it.toDouble()))
            }
        }
    }
}
