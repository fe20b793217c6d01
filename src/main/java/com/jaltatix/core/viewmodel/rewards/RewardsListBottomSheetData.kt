package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardTransaction

/**
 * The posted rewards of one period: [date] names the period, [transactions] its rewards.
 */
data class RewardsListBottomSheetData(
    val date: String,
    val transactions: MutableList<RewardTransaction> = mutableListOf(),
)
