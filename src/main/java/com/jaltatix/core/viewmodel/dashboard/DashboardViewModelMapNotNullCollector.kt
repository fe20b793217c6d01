package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.spendinsights.SpendingInsightsDashboardResponse
import com.jaltatix.core.ext.TimeUtils
import kotlinx.coroutines.flow.FlowCollector
import com.jaltatix.api.client.model.goal.target.GoalTarget

/**
 * Pushes the spending insight of each dashboard response into the state and
 * emits [Unit] downstream only when the insight has a month that parses.
 */
class DashboardViewModelMapNotNullCollector<T>(
    private val unsafeFlow: FlowCollector<Unit>,
    private val model: DashboardViewModel
) : FlowCollector<T> {
    /**
     * A value that is not a SpendingInsightsDashboardResponse makes the cast throw, which ends
     * collection of the source.
     */
    override suspend fun emit(value: T) {
        (value as SpendingInsightsDashboardResponse).data?.insight?.let { insights ->
            insights.month?.let {
                // If the month does not parse, this returns before any state change, so the
                // earlier totals and budget stay as they were.
                val yearMonth = TimeUtils.toYearMonth(it) ?: return
                insights.totalSpending?.let {
                    model.setState(
                        MonthlyTotalSpendingState(
                            yearMonth,
                            it.toDouble()
                        )
                    )
                }
                insights.averageMonthlySpending?.let {
                    model.setState(AverageMonthlySpendingState(it.toDouble()))
                }

                // A null budget clears the stored budget instead of keeping the previous one.
                insights.budget?.let {
                    model.setState(BudgetState(it))
                } ?: model.setState(ClearBudgetState)
                unsafeFlow.emit(Unit)
            }
        }
    }
}

class GoalTargetAmountCollector(
  private val unsafeFlow: FlowCollector<Double>
) : FlowCollector<GoalTarget> {
  override suspend fun emit(value: GoalTarget) {
    // Forwards only goal targets that have an amount
    value.targetAmount?.let {
      // A target with a null amount produces no emission at all, not a default of zero.
      unsafeFlow.emit(value = it)
    }
  }
}
