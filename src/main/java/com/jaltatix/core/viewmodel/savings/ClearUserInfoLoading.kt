/*
 * State reducer returning a copy with isLoading set to false.
 */
package com.jaltatix.core.viewmodel.savings

private val ClearUserInfoLoading =
    { it: HighYieldTransactionViewState -> it.copy(isLoading = false) }
