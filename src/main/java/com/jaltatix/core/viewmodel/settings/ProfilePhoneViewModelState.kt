/*
 * Holds the phone number being edited, null by default, with error and button flags.
 */
package com.jaltatix.core.viewmodel.settings

import com.jaltatix.core.viewmodel.MviBaseViewState

data class ProfilePhoneViewModelState(
    val isLoading: Boolean = false,
    val phoneNumber: String? = null,
    val hasError: Boolean = false,
    val isButtonEnabled: Boolean = false,
) : MviBaseViewState
