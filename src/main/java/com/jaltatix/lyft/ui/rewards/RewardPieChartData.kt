/*
 * Bundles a pie chart's data with a day count and the reward summaries listed beside it.
 */
package com.jaltatix.lyft.ui.rewards

import com.github.mikephil.charting.data.PieData
import com.jaltatix.api.client.model.RewardSummary

data class RewardPieChartData(
    val data: PieData,
    val nbDays : Long,
    val rewardSummaryList: List<RewardSummary>
)
