/*
 * Reducer that marks Android config loading by setting the shared isLoading flag.
 */
package com.jaltatix.core.viewmodel.login

internal object GetAndroidConfigsLoadingUpdate : (LoginViewModelState) -> LoginViewModelState by {
    it.copy(
        isLoading = true,
    )
}
