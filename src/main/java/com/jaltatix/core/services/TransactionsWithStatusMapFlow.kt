/*
 * Each collect subscribes to the upstream through a new TransactionsWithStatusMapCollector, giving
 * it both the downstream collector and the apiService, so collection stays cold and
 * per-subscriber.
 */
package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransactionsWithStatusMapFlow(private val upstream: Flow<Any?>, private val apiService: ApiServiceImpl) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(TransactionsWithStatusMapCollector(collector, apiService))
  }
}
