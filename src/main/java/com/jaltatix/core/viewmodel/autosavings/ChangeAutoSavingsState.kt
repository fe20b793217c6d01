package com.jaltatix.core.viewmodel.autosavings

import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * The auto savings choices, the one selected and the stored percent (NaN when none is stored).
 */
data class ChangeAutoSavingsState(
    val isLoading: Boolean = false,
    val autoSavingsCards: List<AutoSavingsCard> = emptyList(),
    val selectedAutoSavingsCard: AutoSavingsCard? = null,
    val autoSavingsPercent: Double = Double.NaN,
    val helpTopic: HelpTopic? = null
) : MviBaseViewState
