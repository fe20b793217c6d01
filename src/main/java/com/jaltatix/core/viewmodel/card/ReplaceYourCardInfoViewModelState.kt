package com.jaltatix.core.viewmodel.card

import com.jaltatix.core.viewmodel.MviBaseViewState

/** The card flags from the intent; null until read. */
data class ReplaceYourCardInfoViewModelState(
    val isClosedForDormancy: Boolean? = null,
    val isExpired: Boolean? = null,
    val isVirtual: Boolean? = null,
    val vcEnabledFromBackend: Boolean = false,
) : MviBaseViewState
