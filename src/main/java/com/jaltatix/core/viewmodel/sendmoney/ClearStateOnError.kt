/*
 * Given a flow collector and a throwable, it sets isLoading to false in the model's state through
 * setState, leaving the rest of the state as it was.
 */
package com.jaltatix.core.viewmodel.sendmoney

import kotlinx.coroutines.flow.FlowCollector

private class ClearStateOnError(
    private val model: SendMoneyLyftInstantTransferViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Unit?>,
        it: Throwable
    ) {
        // Reset loading state
        model.setState {
            copy(
                isLoading = false
            )
        }
    }
}
