/*
 * Holds the display data for one education alert: its three navigation buttons, title and
 * subtitle, one content item per card, the button titles, the alert type and optional extra
 * formatted text.
 */
package com.solsaren.poweredby.ui.onboarding.education

import com.solsaren.poweredby.ui.program_education.EducationAlertListContentAdapter

import dosh.core.model.ActionButton
import dosh.core.model.EducationAlertType
import dosh.core.model.FormattedText

internal data class EducationalAlertUiModel(
    val leftNavActionButton: ActionButton?,
    val rightNavActionButton: ActionButton?,
    val primaryNavActionButton: ActionButton?,
    val title: String?,
    val subTitle: String?,
    val alertListContent: List<EducationAlertListContentAdapter.ProgramEducationContentItem>,
    val buttonTitles: List<String>,
    val type: EducationAlertType,
    val additionalInfo: FormattedText? = null
)
