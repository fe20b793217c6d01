/*
 * Immutable screen state for manual card entry; reducers build each new state from the previous
 * one with copy.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * The defaults give an idle start: not loading, button disabled, empty card details, no error.
 */
data class CardActivationManualInputViewModelState(
    val showLoading: Boolean = false,
    val loadHelpTopic: HelpTopic? = null,
    val loadServiceUnavailableHelpTopic: HelpTopic? = null,
    val showCardPinActivity: Boolean = false,
    val shouldLogoutUser: Boolean = false,
    val isCardClosedForDormancy: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val cardFields: CardFields = CardFields(),
    val cardLast4Digits: String = "",
    val cardExpiry: String = "",
    val cardDetailsError: Boolean = false
) : MviBaseViewState
