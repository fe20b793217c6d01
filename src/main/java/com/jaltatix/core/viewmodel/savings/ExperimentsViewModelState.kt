/*
 * View state holding only whether the experiment lookup is running.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.core.viewmodel.MviBaseViewState

data class ExperimentsViewModelState(
    val isLoading: Boolean = false
) : MviBaseViewState
