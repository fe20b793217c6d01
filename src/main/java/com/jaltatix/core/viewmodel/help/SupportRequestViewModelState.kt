/*
 * Immutable state of the support form: the entered email and description, a loading flag, and
 * per-field empty and invalid error flags.
 */
package com.jaltatix.core.viewmodel.help

import com.jaltatix.core.viewmodel.MviBaseViewState

data class SupportRequestViewModelState(
    val showLoading: Boolean = false,
    val email: String = "",
    val description: String = "",
    val errorEmptyEmail: Boolean = false,
    val errorInvalidEmail: Boolean = false,
    val errorEmptyDescription: Boolean = false,
    val errorInvalidDescription: Boolean = false
) : MviBaseViewState
