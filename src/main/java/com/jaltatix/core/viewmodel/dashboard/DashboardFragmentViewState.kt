/*
 * Immutable dashboard fragment state; both balances start at 0.00.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.core.viewmodel.MviBaseViewState

data class DashboardFragmentViewState(
    val isLoading: Boolean = false,
    val cardBalance: Double = 0.00,
    val savingsBalance: Double = 0.00,
) : MviBaseViewState
