/*
 * State reducer returning a copy with isLoading set to true.
 */
package com.jaltatix.core.viewmodel.savings

private val SetHelpTopicLoading =
    { it: HighYieldTransactionViewState -> it.copy(isLoading = true) }
