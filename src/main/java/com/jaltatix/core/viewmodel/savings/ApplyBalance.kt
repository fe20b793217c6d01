/*
 * Copies a fetched balance into the view model's state by applying a BalanceUpdate reducer through
 * setState.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.highsavings.HighSavingsBalanceData

internal suspend fun HighYieldTransactionViewModel.applyBalance(data: HighSavingsBalanceData) {
    setState(BalanceUpdate(data))
}
