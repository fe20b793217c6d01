/*
 * Orders grouped reward data newest month first by turning each year and month into a date.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.rewards.RewardsGroupedData

import org.threeten.bp.LocalDate

internal class RewardsGroupedDataByMonthDescending :
    Comparator<RewardsGroupedData> {
    override fun compare(
        a: RewardsGroupedData,
        b: RewardsGroupedData,
    ): Int =
        compareValues(
            LocalDate.of(
                b.year,
                b.month,
                1
            ),
            LocalDate.of(
                a.year,
                a.month,
                1
            )
        )
}
