/*
 * Runs as a suspend block after stored credentials authenticate, and either only clears the
 * password or hands the response to the view model's full login.
 */
package com.jaltatix.core.viewmodel.login

import com.jaltatix.api.client.model.LoginResponseData

import kotlinx.coroutines.CoroutineScope

class AuthenticateStoredCredentialsOnSuccess(
    private val loginResponseData: LoginResponseData,
    private val viewModel: LoginViewModel,
    private val firebase: String
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null isTemporary, or a verificationRequired that is null rather than false, skips the
        // early return, so the response falls through to performLogin.
        loginResponseData.isTemporary?.let {
            // A temporary login that needs no verification only clears the password
            if (it == 1 && loginResponseData.verificationRequired == false) {
                viewModel.setState(AuthenticateStoredCredentialsStateUpdate)
                return
            }
        }
        viewModel.performLogin(loginResponseData, firebase)
    }
}
