/*
 * Immutable card PIN screen state: entered and confirmation PINs, validity and save flags, an
 * error text and a logout flag, all starting empty or false.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.core.viewmodel.MviBaseViewState

data class CardActivationPinViewModelState(
    val showLoading: Boolean = false,
    val shouldLogoutUser: Boolean = false,
    val cardPin: String = "",
    val isNewCardPinValid: Boolean = false,
    val confirmPin: String = "",
    val isPinChanged: Boolean = false,
    val isPinSaved: Boolean = false,
    val changeCardPinError: String = "",
) : MviBaseViewState
