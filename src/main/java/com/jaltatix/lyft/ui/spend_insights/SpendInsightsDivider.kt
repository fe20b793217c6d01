package com.jaltatix.lyft.ui.spend_insights

/**
 * Row model for a divider line between sections.
 */
data class SpendInsightsDivider(
    val title: String
)
