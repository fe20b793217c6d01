/*
 * Holds the backup balance screen state and the details of one cash advance. Every amount starts
 * as UsdFormattedMoneyAmount(0.0) and every list starts empty, so a fresh state shows zeros and no
 * repayments. backupBalanceCashAdvanceDetails stays null while no single advance's details are
 * set.
 */
package com.jaltatix.core.viewmodel.backupbalance

import com.jaltatix.api.client.model.CashAdvance
import com.jaltatix.api.client.model.CashAdvanceTransactions
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.viewmodel.MviBaseViewState
import org.threeten.bp.OffsetDateTime

/**
 * Nothing in this class derives one amount from another, so the advance amounts, the outstanding
 * balance and pfCardBalance are each set on their own by whatever updates the state, which must
 * keep them consistent.
 */
data class BackupBalanceViewModelState(
    val isLoading: Boolean = false,
    val isEligible: Boolean = false,
    val isBalanceAvailable: Boolean = false,
    val isPrimaryCardInActive: Boolean = false,
    val cashAdvanceAmount: UsdFormattedMoneyAmount = UsdFormattedMoneyAmount(0.0),
    val remainingBalance: UsdFormattedMoneyAmount = UsdFormattedMoneyAmount(0.0),
    val paidAmount: UsdFormattedMoneyAmount = UsdFormattedMoneyAmount(0.0),
    val outstandingBalance: UsdFormattedMoneyAmount = UsdFormattedMoneyAmount(0.0),
    val pfCardBalance: UsdFormattedMoneyAmount = UsdFormattedMoneyAmount(0.0),
    val backupRepayments: List<CashAdvance> = emptyList(),
    val helpContent: List<HelpTopic> = emptyList(),
    val backupBalanceCashAdvanceDetails: BackupBalanceCashAdvanceDetails? = null
) : MviBaseViewState

/** One cash advance as its detail screen shows it. */
data class BackupBalanceCashAdvanceDetails(
    val isClosed: Boolean,
    val loanDisbursedAmount: UsdFormattedMoneyAmount,
    val loanRemainingAmount: UsdFormattedMoneyAmount,
    val loanDisbursedOn: OffsetDateTime?,
    val loanClosedOn: OffsetDateTime?,
    val listRepaymentTransaction: List<CashAdvanceTransactions>
)
