package com.jaltatix.core.viewmodel.login

/**
 * Reducer that marks help screen loading by setting the shared isLoading flag.
 */
internal object GetHelpScreenLoadingUpdate : (LoginViewModelState) -> LoginViewModelState by {
    it.copy(
        isLoading = true,
    )
}
