/*
 * Forwards each value to the wrapped collector unless it is empty, in which case it is dropped.
 */
package com.jaltatix.core.viewmodel.twofa

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyOtpCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value != "") {
            collector.emit(value)
        }
    }
}
