package com.jaltatix.core.viewmodel.dashboard

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every non-null value on to [downstream] and drops nulls.
 */
internal class NotNullCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value?.let { downstream.emit(it) }
    }
}
