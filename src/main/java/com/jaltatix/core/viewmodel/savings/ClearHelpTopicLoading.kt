/*
 * Holds a state reducer that switches the loading flag off.
 */
package com.jaltatix.core.viewmodel.savings

private val ClearHelpTopicLoading =
    { it: HighYieldTransactionViewState -> it.copy(isLoading = false) }
