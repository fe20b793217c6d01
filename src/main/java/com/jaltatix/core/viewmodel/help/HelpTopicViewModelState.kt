/*
 * Holds a loading flag and two virtual card flags, all false at first.
 */
package com.jaltatix.core.viewmodel.help

import com.jaltatix.core.viewmodel.MviBaseViewState

data class HelpTopicViewModelState(
    val isLoading: Boolean = false,
    val isVirtual: Boolean = false,
    val vcEnabledFromBackend: Boolean = false,
) : MviBaseViewState {
    /**
     * Mirrors isLoading.
     */
    val shouldAnimate: Boolean get() = isLoading
}
