/*
 * FlowCollector adapter that casts each value to SpendingInsightsCategoriesResponse and forwards
 * its data array downstream. A response whose data is null emits nothing.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.api.client.model.spendinsights.SpendingInsightsCategoriesResponse
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsCategoriesResponseData
import kotlinx.coroutines.flow.FlowCollector

class FetchSpendingInsightsCategoriesCollector<T>(
    private val downstream: FlowCollector<Array<SpendingInsightsCategoriesResponseData>>
) : FlowCollector<T> {
    
    /**
     * A value of any other type makes the cast throw ClassCastException.
     */
    override suspend fun emit(
        value: T
    ) {
        
        (value as SpendingInsightsCategoriesResponse).data?.let {
            downstream.emit(
                it
            )
        }
    }
}
