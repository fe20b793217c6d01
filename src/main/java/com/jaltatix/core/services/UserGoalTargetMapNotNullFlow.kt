/*
 * Each collect subscribes to the upstream through a new UserGoalTargetMapNotNullCollector, so
 * collectors see only non-null goal target data.
 */
package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserGoalTargetMapNotNullFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(UserGoalTargetMapNotNullCollector(collector))
  }
}
