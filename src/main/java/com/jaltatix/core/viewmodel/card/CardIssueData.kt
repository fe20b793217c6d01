package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.CardStatusReason

/**
 * What the user entered on the report-card screen.
 */
data class CardIssueData(
    val reason: CardStatusReason = CardStatusReason.__BLANK,
    val description: String = "",
)
