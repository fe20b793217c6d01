package com.jaltatix.core.viewmodel.login

/**
 * Reducer that marks feature flag loading by setting the shared isLoading flag.
 */
internal object GetFeatureFlagsLoadingUpdate : (LoginViewModelState) -> LoginViewModelState by {
    it.copy(
        isLoading = true,
    )
}
