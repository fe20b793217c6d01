/*
 * Registration screen state: only a loading flag, false by default.
 */
package com.jaltatix.core.viewmodel.register

import com.jaltatix.core.viewmodel.MviBaseViewState

data class RegistrationScreenViewModelState(
    val isLoading: Boolean = false
) : MviBaseViewState
