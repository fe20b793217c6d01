package com.jaltatix.api.client.model.rewards

/**
 * One numbered row of the Visa Savings Edge explanation: a title and its subtitle.
 */
data class VseElementList(
    val index: Int,
    val title: String,
    val subtitle: String
)
