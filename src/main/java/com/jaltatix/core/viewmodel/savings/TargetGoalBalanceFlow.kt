/*
 * Turns a goal target flow into a flow of target amounts by collecting the source through a
 * TargetGoalBalanceCollector on every collect call. Targets without an amount emit nothing
 * downstream.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.goal.target.GoalTarget

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TargetGoalBalanceFlow(
    private val source: Flow<GoalTarget>
) : Flow<Double> {

    /**
     * @suppress
     */
    override suspend fun collect(collector: FlowCollector<Double>) {
        source.collect(
            collector = TargetGoalBalanceCollector(
                downstream = collector
            )
        )
    }
}
