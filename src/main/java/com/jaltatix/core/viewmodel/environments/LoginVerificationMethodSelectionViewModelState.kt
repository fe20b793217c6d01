package com.jaltatix.core.viewmodel.environments

import com.jaltatix.core.custom.Environment
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * The environment picked on the change-environment screen and the URL to use for it.
 */
data class LoginVerificationMethodSelectionViewModelState(
    val selectedEnvironment: Environment? = null,
    val baseUrl: String = "",
    val isButtonEnabled: Boolean = false
) : MviBaseViewState
