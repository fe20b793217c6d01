/*
 * Passes on each goal target's targetAmount and drops targets whose amount is null, so downstream
 * receives only non-null doubles, possibly fewer than upstream.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.goal.target.GoalTarget

import kotlinx.coroutines.flow.FlowCollector

internal class TargetGoalBalanceCollector(
    private val downstream: FlowCollector<Double>
) : FlowCollector<GoalTarget> {

    /**
     * @suppress
     */
    override suspend fun emit(value: GoalTarget) {
        value.targetAmount?.let { targetAmount ->
            downstream.emit(targetAmount)
        }
    }
}
