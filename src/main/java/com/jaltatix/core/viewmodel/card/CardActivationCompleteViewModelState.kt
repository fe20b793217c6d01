/*
 * Immutable state of the activation complete screen; both flags start false.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.core.viewmodel.MviBaseViewState

data class CardActivationCompleteViewModelState(
    val isLoading: Boolean = false,
    val showGuidedTour: Boolean = false,
) : MviBaseViewState
