package com.jaltatix.core.viewmodel.login

/**
 * Reducer that ends help screen loading by clearing the shared isLoading flag.
 */
internal object GetHelpScreenDoneUpdate : (LoginViewModelState) -> LoginViewModelState by {
    it.copy(
        isLoading = false,
    )
}
