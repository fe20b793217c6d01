package com.jaltatix.core.viewmodel.autosavings

import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.custom.Percent
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * The auto contribution choices, the one selected and the percent the user had before.
 */
data class ChangeAutoContributionState(
    val isAnimating: Boolean = false,
    val autoSavingsCards: List<AutoSavingsCard> = emptyList(),
    val selectedAutoSavingsCard: AutoSavingsCard? = null,
    val isFirstTime: Boolean = false,
    val preferredPercent: Percent = Percent.unknown(),
    val helpTopic: HelpTopic? = null
) : MviBaseViewState
