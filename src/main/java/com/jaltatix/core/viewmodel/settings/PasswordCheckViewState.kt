package com.jaltatix.core.viewmodel.settings

import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * [attempts] counts down the tries left on this screen; [backendAttemptsLeft] is the server's count.
 */
data class PasswordCheckViewState(
    val isLoading: Boolean = false,
    val password: String = "",
    val isEmptyPassword: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val isError: Boolean = false,
    val attempts: Int = 3,
    val backendAttemptsLeft: String = "",
) : MviBaseViewState
