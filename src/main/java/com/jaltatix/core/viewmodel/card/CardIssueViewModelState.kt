package com.jaltatix.core.viewmodel.card

import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * State of the card issue screen. The button starts disabled, and the four card flags stay null
 * until the launch intent fills them in.
 */
internal data class CardIssueViewModelState(
    val isButtonEnabled: Boolean = false,
    val cardIssueData: CardIssueData = CardIssueData(),
    val isClosedForDormancy: Boolean? = null,
    val isExpired: Boolean? = null,
    val isVirtual: Boolean? = null,
    val isVcEnabledFromBackEnd: Boolean? = null
) : MviBaseViewState
