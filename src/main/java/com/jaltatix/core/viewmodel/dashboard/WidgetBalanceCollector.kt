/*
 * Saves each USD balance it receives to widget preferences with the current time, then sends a
 * StartWidgetBroadcast event.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.core.ext.FormattedMoneyAmount
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper class for collecting widget balances.
 */
internal class WidgetBalanceCollector(
    private val model: DashboardViewModel,
) : FlowCollector<FormattedMoneyAmount> {
    override suspend fun emit(value: FormattedMoneyAmount) {
        // Other amount types and NaN amounts are dropped: no preference is written and no event is
        // sent.
        if (value is UsdFormattedMoneyAmount && !value.amount.isNaN()) {
            model.preferences.widgetWalletBalance = "${value.amount}"
            model.preferences.widgetLastUpdatedTime = System.currentTimeMillis()
            model.sendEvent(DashboardEvent.StartWidgetBroadcast)
        }
    }
}
