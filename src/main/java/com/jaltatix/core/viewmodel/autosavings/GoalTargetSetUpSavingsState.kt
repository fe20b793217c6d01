package com.jaltatix.core.viewmodel.autosavings

import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * The goal target being set, the balances it is checked against (NaN until loaded) and how the
 * screen was opened.
 */
data class GoalTargetSetUpSavingsState(
    val isRestoreState: Boolean,
    val isChangeGoalTargetMode: Boolean,
    val isSetGoalTargetFromGoalScreenMode: Boolean,
    val isSaving: Boolean,
    val helpTopic: HelpTopic?,
    val currentGoalBalance: Double,
    val targetGoalBalance: Double,
    val availableBalance: Double,
    val amountError: GoalTargetAmountError = GoalTargetAmountError.NO_ERROR,
    val isNoError: Boolean = true
) : MviBaseViewState
