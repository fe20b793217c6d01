/*
 * State reducer returning a copy that marks loading as true.
 */
package com.jaltatix.core.viewmodel.savings

private val SetUserInfoLoading =
    { it: HighYieldTransactionViewState -> it.copy(isLoading = true) }
