/*
 * Casts each value to GoalTargetResponse and forwards data.goalTargetResponseData only when both
 * data and that field are non-null, so responses missing either are silently dropped and
 * downstream may receive nothing at all.
 */
package com.jaltatix.core.services

import com.jaltatix.api.client.model.goal.target.GoalTargetResponse
import kotlinx.coroutines.flow.FlowCollector

class UserGoalTargetMapNotNullCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    val response = value as GoalTargetResponse
    val goalTarget = response.data?.goalTargetResponseData
    if (goalTarget != null) {
      downstream.emit(goalTarget)
    }
  }
}
