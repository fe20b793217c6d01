/*
 * Immutable pay history screen state; every field has a default, and since all are vals a change
 * needs a new instance.
 */
package com.jaltatix.core.viewmodel.payhistory

import com.jaltatix.api.client.model.Integration
import com.jaltatix.api.client.model.PayHistoryCycle
import com.jaltatix.core.viewmodel.MviBaseViewState

data class PayHistoryViewState(
    val isLoading: Boolean = false,
    val integrations: List<Integration> = listOf(),
    val payHistory: List<PayHistoryCycle>? = null,
    val payHistoryCycles: List<DateRange>? = null,
    val payHistoryCycleIndexSelected: Int = 0,
    val payHistoryCycleSelected: PayHistoryCycle? = null,
    val isEmptyState: Boolean? = null,
    val isErrorState: Boolean = false
) : MviBaseViewState {
}
