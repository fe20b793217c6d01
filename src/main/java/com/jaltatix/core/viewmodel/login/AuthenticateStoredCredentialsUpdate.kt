/*
 * Reducer returning a copy of the login state with isAuthLoading cleared.
 */
package com.jaltatix.core.viewmodel.login

internal object AuthenticateStoredCredentialsUpdate : (LoginViewModelState) -> LoginViewModelState by {
    it.copy(
        isAuthLoading = false,
    )
}
