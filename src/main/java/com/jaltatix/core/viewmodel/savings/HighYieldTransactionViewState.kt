/*
 * Holds the high-yield savings transaction screen as an immutable value implementing
 * MviBaseViewState; each change builds a new instance through copy, as TransactionTypeFilterUpdate
 * does for the type field.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.highsavings.HighSavingsTransactions
import com.jaltatix.api.client.model.highsavings.HighSavingsUserInfoData
import com.jaltatix.core.custom.Percent
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import org.threeten.bp.OffsetDateTime

/**
 * Defaults describe an idle, empty screen, but withdrawalCount starts at 0, not null. copy passes
 * the same transactionsListAdapter reference along, so one adapter instance persists across
 * states.
 */
data class HighYieldTransactionViewState(
    val isLoading: Boolean = false,
    val balance: Double? = null,
    val transactionsListAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
    val transactions: List<HighSavingsTransactions> = listOf(),
    val filter: TransactionFilter = TransactionFilter(),
    val transactionType: String? = null,
    val shouldLogoutUser: Boolean = false,
    val contributionPercentage: Percent = Percent.unknown(),
    val firstTransactionDate: OffsetDateTime? = null,
    val withdrawalCount: Int? = 0,
    val userInfo: HighSavingsUserInfoData? = null,
) : MviBaseViewState
