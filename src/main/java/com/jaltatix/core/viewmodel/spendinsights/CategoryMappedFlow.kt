/*
 * Wraps an upstream flow so that each collection sends its values through a
 * CategoryMappedCollector bound to the given view model, which updates state before passing the
 * mapped lists to the collector.
 */
package com.jaltatix.core.viewmodel.spendinsights

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryMappedFlow(
    private val upstream: Flow<@ParameterName(name = "it") Any?>,
    private val model: CategorySelectionViewModel,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            CategoryMappedCollector(
                downstream = collector,
                model = model,
            ),
        )
    }
}
