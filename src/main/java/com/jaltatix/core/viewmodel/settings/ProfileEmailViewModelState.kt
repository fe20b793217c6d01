/*
 * Holds the email being edited, whether it is valid, and whether it has been submitted.
 */
package com.jaltatix.core.viewmodel.settings

import com.jaltatix.core.viewmodel.MviBaseViewState

data class ProfileEmailViewModelState(
    val isLoading: Boolean = false,
    val email: String = "",
    val isEmailValid: Boolean = false,
    val isSubmitted: Boolean = false,
) : MviBaseViewState
