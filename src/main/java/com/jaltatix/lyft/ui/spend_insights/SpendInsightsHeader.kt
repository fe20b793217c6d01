/*
 * Row model for a section title with an optional edit action.
 */
package com.jaltatix.lyft.ui.spend_insights

data class SpendInsightsHeader(
    val title: String,
    val showEdit: Boolean = false,
    val editClick: () -> Unit
)
