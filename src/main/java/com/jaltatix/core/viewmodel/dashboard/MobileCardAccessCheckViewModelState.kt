/*
 * Holds a single loading flag, false by default, as an MVI view state.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.core.viewmodel.MviBaseViewState

data class MobileCardAccessCheckViewModelState(
    val showLoading: Boolean = false,
) : MviBaseViewState
