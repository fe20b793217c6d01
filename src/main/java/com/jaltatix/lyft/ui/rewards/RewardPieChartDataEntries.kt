/*
 * Pairs pie chart entries with reward summaries; the Int half of each pair is dropped when
 * building the unlabeled data set.
 */
package com.jaltatix.lyft.ui.rewards

import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.jaltatix.api.client.model.RewardSummary

data class RewardPieChartDataEntries(
    val entries : List<Pair<Int, PieEntry>>,
    val summary: List<RewardSummary>,
){
    fun toDataSet(): PieDataSet {
        val entries = entries.map { it.second }
        return PieDataSet(entries, "")
    }

    /**
     * Returns a new list, largest total first, leaving summary in its given order.
     */
    fun getSortedSummary(): List<RewardSummary> {
        return summary.sortedByDescending { it.total }
    }
}
