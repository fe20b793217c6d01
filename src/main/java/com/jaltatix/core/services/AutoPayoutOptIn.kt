package com.jaltatix.core.services

import com.jaltatix.core.custom.Percent

/**
 * The user's auto savings choice: whether it is on and which share of each payout it puts aside.
 */
data class AutoPayoutOptIn(
    val enabled: Boolean,
    val percent: Percent
)
