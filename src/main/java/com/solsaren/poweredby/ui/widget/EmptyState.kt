/*
 * Groups a nullable title, body, button text and button action for an empty state.
 */
package com.solsaren.poweredby.ui.widget

import dosh.core.model.AccessibilityText
import dosh.core.model.UrlAction

data class EmptyState(
    val emptyTitleText: String?,
    val emptyBodyText: String?,
    val emptyButtonText: AccessibilityText?,
    val emptyButtonAction: UrlAction?
)
