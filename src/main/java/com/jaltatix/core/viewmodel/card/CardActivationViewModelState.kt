/*
 * Immutable card activation screen state: activation code and PIN fields, their validity, error
 * texts, button and logout flags, a help topic to load and the primary card.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.core.model.PrimaryCard
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * loadHelpTopic and primaryCard stay null until set; every String defaults to empty and every flag
 * to false.
 */
data class CardActivationViewModelState(
    val showLoading: Boolean = false,
    val isCardActivated: Boolean = false,
    val shouldLogoutUser: Boolean = false,
    val loadHelpTopic: HelpTopicLoadData? = null,
    val activationCode: String = "",
    val isActivationCodeValid: Boolean = false,
    val cardPin: String = "",
    val confirmCardPin: String = "",
    val isButtonEnabled: Boolean = false,
    val errorMessage: String = "",
    val errorMessageActivationCode: String = "",
    val primaryCard: PrimaryCard? = null,
) : MviBaseViewState
