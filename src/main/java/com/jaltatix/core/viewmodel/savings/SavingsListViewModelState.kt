/*
 * Holds the immutable UI state for a savings list screen, covering purses, goal balances,
 * auto-savings settings, transaction detail and transfer input. Each setter returns a changed copy
 * made by the data class copy, so callers must keep the returned value. Unknown amounts default to
 * NaN and unknown percents to Percent.unknown(), while card balance and amount to send start at
 * zero. Progress is computed from the goalBalance already held in this state, so that balance
 * should be set before the funding details are applied.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.Purse
import com.jaltatix.api.client.model.PurseTransactions
import com.jaltatix.api.client.model.PursesResponseData
import com.jaltatix.api.client.model.TransferType
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.custom.Percent
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

/**
 * The adapter default is built once per construction, and every later copy shares that same
 * adapter instance.
 */
data class SavingsListViewModelState(
    val showLoading: Boolean = false,
    val pursesResponseData: PursesResponseData = PursesResponseData(arrayOf<Purse>()),
    val goalBalance: Double = Double.NaN,
    val savingsAccountTransactionListAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
    val isSavingsControlGroup: Boolean = false,
    val isSavingsTreatmentGroup: Boolean = false,
    val isGoalAutoSavingsButtonEnabled: Boolean = false,
    val autoSavingsPercent: Percent = Percent.unknown(),
    val targetGoalBalance: UsdFormattedMoneyAmount = UsdFormattedMoneyAmount(Double.NaN),
    val autoSavingsHelpTopic: HelpTopic? = null,
    val progressPercent: Percent = Percent.unknown(),
    val cardBalance: Double = 0.0,
    val purseTransactions: List<PurseTransactions>? = null,
    val isGoalsIntroDone: Boolean = false,
    val showTransactionDetail: PurseTransactions? = null,
    val amountToSend: Double = 0.0,
    val isAmountLimitExceeded: Boolean = false,
    val goalTransferType: TransferType? = null,
    val isButtonEnabled: Boolean = false,
    val isAutoSavingsEnabled: Boolean = false,
    val showUPCIntroduction: Boolean = false
) : MviBaseViewState {

    fun setAutoSavingsHelpTopic(topic: HelpTopic?) = copy(autoSavingsHelpTopic = topic)

    fun setAutoSavingsPercent(percent: Double) = copy(autoSavingsPercent = Percent.from(percent))

    /**
     * Replaces only the target amount and leaves progressPercent as it was, so progress can
     * disagree with the new target until setAutoSavingsFundingDetails runs.
     */
    fun setTargetGoalAmount(amount: Double) = copy(targetGoalBalance = UsdFormattedMoneyAmount(amount))

    fun setShowUPCIntroduction(show: Boolean) = copy(showUPCIntroduction = show)

    /** Progress is the goal balance as a share of the target. */
    fun setAutoSavingsFundingDetails(percent: Double, target: UsdFormattedMoneyAmount) = copy(
        autoSavingsPercent = Percent.from(percent),
        progressPercent = Percent.calculate(goalBalance, target.amount)
    )

    /**
     * Passing null clears the transaction detail.
     */
    fun setShowTransactionDetail(transaction: PurseTransactions?) = copy(showTransactionDetail = transaction)
}
